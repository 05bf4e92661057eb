package com.caltarel.trafficlight

import android.Manifest
import android.net.ConnectivityManager
import android.os.Looper
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder
import unnamed.DataPlan
import unnamed.DataPlanDao
import unnamed.NetworkUsageReader
import unnamed.PlanQuery
import unnamed.SettingsStore
import unnamed.ShizukuBridge
import unnamed.SubscriptionSync
import unnamed.runQuery

@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class SubscriptionSyncTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    @Before
    fun host() {
        ShadowNetworkStatsManager.reset()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, "android.permission.READ_PRIVILEGED_PHONE_STATE")
        // Listed out of slot order: the sync orders them by slot.
        setSims(sim(7, 1, "Beta", "310260000000002"), sim(3, 0, "Alpha", "310260000000001"))
    }

    @After
    fun stopShizuku() = ShizukuBridge.stop()

    private fun sim(subId: Int, slot: Int, carrier: String, subscriberId: String) = run {
        val manager = TelephonyManager(app, subId)
        shadowOf(manager).setSubscriberId(subscriberId)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setTelephonyManagerForSubscriptionId(subId, manager)
        SubscriptionInfoBuilder.newBuilder().setId(subId).setSimSlotIndex(slot).setCarrierName(carrier).buildSubscriptionInfo()
    }

    private fun setSims(vararg infos: android.telephony.SubscriptionInfo) =
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(*infos)

    private fun shizuku(enabled: Boolean) = runBlocking {
        koin.get<SettingsStore>().store.edit { it[SettingsStore.SHIZUKU_ENABLED] = enabled }
    }

    private fun plans(): List<DataPlan> = runBlocking {
        val dao = koin.get<DataPlanDao>()
        runQuery(dao.database, true, false, PlanQuery(dao, null, 3)).sortedBy { it.simIndex }
    }

    private fun sync() = runBlocking { koin.get<SubscriptionSync>().collectSubscriberIds() }

    @Test
    fun twoSimsGetOnePlanEachInSlotOrder() {
        shizuku(true)
        ShizukuBridge.start(granted = true)
        sync()
        val first = plans()
        assertEquals(listOf("310260000000001" to 0, "310260000000002" to 1), first.map { it.getSubscriberId() to it.simIndex })
        assertEquals(listOf("Alpha", "Beta"), first.map { it.carrierName })
        sync()
        assertEquals(first.map { it.hashedSubscriberID to it.simIndex }, plans().map { it.hashedSubscriberID to it.simIndex })
    }

    @Test
    fun removedSimKeepsItsPlanWithoutIndex() {
        shizuku(true)
        ShizukuBridge.start(granted = true)
        sync()
        runBlocking { koin.get<DataPlanDao>().saveAll(listOf(plans()[1].copy(mainDataUsed = 1234, note = "work"))) }
        setSims(sim(3, 0, "Alpha", "310260000000001"))
        sync()
        val removed = plans().single { it.getSubscriberId() == "310260000000002" }
        assertEquals(listOf(-1, 1234L, "work"), listOf(removed.simIndex, removed.mainDataUsed, removed.note))
        assertEquals(0, plans().single { it.getSubscriberId() == "310260000000001" }.simIndex)
    }

    @Test
    fun withoutShizukuTheFallbackPlanCountsAllMobileUsage() {
        val start = System.currentTimeMillis() - 3_600_000
        ShadowNetworkStatsManager.addUsage(ConnectivityManager.TYPE_MOBILE, "310260000000001", 10_001, start, start + 60_000, 1000, 100)
        ShadowNetworkStatsManager.addUsage(ConnectivityManager.TYPE_MOBILE, "310260000000002", 10_002, start, start + 60_000, 2000, 200)
        // Shizuku off: opening the app runs the sync, which makes the fallback plan.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var fallback = plans()
        for (i in 0 until 100) {
            if (fallback.isNotEmpty()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            fallback = plans()
        }
        assertEquals(1, fallback.size)
        assertNull(fallback[0].getSubscriberId())
        assertEquals(3300L, runBlocking { fallback[0].updateUsage(koin.get<NetworkUsageReader>()).bytes })
        // Shizuku on but refused: the same fallback plan, not a second one.
        shizuku(true)
        ShizukuBridge.start(granted = false)
        sync()
        assertEquals(fallback.map { it.hashedSubscriberID }, plans().map { it.hashedSubscriberID })
    }
}
