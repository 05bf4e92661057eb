/*
 * Covers the plan store and plan logic without the UI. Plans go through the DAO: a flow built with
 * createFlow over the dataplan table emits the list after each save, and a later application start
 * reads the same rows from the database file. syncUsage is checked across the end of a period,
 * including the allowance carried into the new period. The last test checks the reset text and
 * decrypts stored subscriber ids with the keystore key the plans use.
 */
package com.caltarel.trafficlight

import android.net.ConnectivityManager
import android.util.Base64
import java.security.SecureRandom
import java.time.LocalDateTime
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ByteSize
import unnamed.DataPlan
import unnamed.DataPlanDao
import unnamed.DataPlanExtra
import unnamed.DataUnit
import unnamed.KeystoreCrypto
import unnamed.KoinGlobal
import unnamed.NetworkUsageReader
import unnamed.PlanQuery
import unnamed.ResetInterval
import unnamed.createFlow
import unnamed.runQuery
import unnamed.toStamp

@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class PlanStoreTest : AppTest() {
    private fun dao() = GlobalContext.get().get<DataPlanDao>()

    /**
     * Every stored plan, read through readPlans inside runQuery on the DAO's database.
     */
    private fun readAll(dao: DataPlanDao) = runBlocking { runQuery(dao.database, true, false) { dao.readPlans(it) } }

    @Before
    fun noUsage() = ShadowNetworkStatsManager.reset()

    @Test
    fun savedPlanIsReadBackAfterRestartAndFlowSeesTheSave() = runBlocking {
        val plan = DataPlan("hash", "", simIndex = 1, carrierName = "Carrier", recurring = true,
            excludedApps = listOf("com.example.a"), mainDataSize = ByteSize(10_000_000_000), mainDataSizeUnit = DataUnit.GB,
            extras = listOf(DataPlanExtra(ByteSize(1_000_000), DataUnit.MB, 5, 1, 2, 0)))
        val dao = dao()
        // Unlimited capacity, so the collector never waits on a send while the test receives.
        val seen = Channel<List<DataPlan>>(Channel.UNLIMITED)
        val collector = launch { createFlow(dao.database, arrayOf("dataplan"), PlanQuery(dao, null, 2)).collect { seen.send(it as List<DataPlan>) } }
        // The flow's first emission is the table as it is, empty here.
        assertEquals(emptyList<DataPlan>(), seen.receive())
        dao.saveAll(listOf(plan))
        assertEquals(listOf(plan), seen.receive())
        collector.cancel()

        // The application starts again on the same database file.
        stopKoin()
        // Both the Koin context and KoinGlobal.koin are cleared before onCreate runs again, so
        // dao() then resolves from the restarted application.
        KoinGlobal.koin = null
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(listOf(plan), readAll(dao()))
    }

    @Test
    fun syncAcrossPeriodEndResetsAndCarriesOver() = runBlocking {
        val now = LocalDateTime.now()
        val oldStart = now.minusDays(3)
        val periodEnd = now.minusDays(1)
        // A 2-day period from 3 days ago to 1 day ago, with a 1000-byte allowance that carries
        // over.
        val plan = DataPlan("hash", "", interval = ResetInterval.DAY, intervalMultiplier = 2, recurring = true,
            mainDataSize = ByteSize(1000), mainStartStamp = oldStart.toStamp(), mainExpiryStamp = periodEnd.toStamp())
        // 300 bytes in the old period, 200 in the new one.
        ShadowNetworkStatsManager.addUsage(ConnectivityManager.TYPE_MOBILE, null, 10000, now.minusDays(2).toStamp(), now.minusDays(2).toStamp() + 1, 100, 200)
        ShadowNetworkStatsManager.addUsage(ConnectivityManager.TYPE_MOBILE, null, 10000, now.minusHours(5).toStamp(), now.minusHours(5).toStamp() + 1, 150, 50)
        // Syncs from the old period's start to now, so both usage entries fall inside the read
        // range.
        plan.syncUsage(GlobalContext.get().get<NetworkUsageReader>(), oldStart.toStamp(), now.toStamp())
        // The new period's 200 bytes are drawn from the carried-over allowance first.
        assertEquals(0, plan.mainDataUsed)
        assertEquals(periodEnd.toStamp(), plan.mainStartStamp)
        // The new period starts where the old one ended and runs its 2 days.
        assertEquals(periodEnd.plusDays(2).toStamp(), plan.mainExpiryStamp)
        val carried = plan.extras.single()
        // 1000 minus the old period's 300 leaves 700 carried over; the new period's 200 bytes are
        // counted against that extra, which spans the new period.
        assertEquals(listOf(700L, 200L, periodEnd.toStamp(), periodEnd.plusDays(2).toStamp()),
            listOf(carried.dataAmount.bytes, carried.dataUsed, carried.startStamp, carried.expiryStamp))
    }

    @Test
    fun resetTextAndSubscriberIds() {
        val app = RuntimeEnvironment.getApplication()
        // Started 5 days and a minute ago on a 7-day cycle, the next reset is a minute under 2
        // days away, which the text shows as 2 days.
        val inTwoDays = DataPlan("h", "", startDate = LocalDateTime.now().minusDays(5).minusMinutes(1).toStamp(),
            interval = ResetInterval.DAY, intervalMultiplier = 7)
        assertEquals("Resets in 2 days", inTwoDays.getResetText(app))

        fun encrypted(id: String): String {
            val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, KeystoreCrypto.get("data_plan_key"), GCMParameterSpec(128, iv))
            // A random 12-byte IV, AES-GCM with a 128-bit tag under the plan key, the IV put in
            // front of the ciphertext, then Base64 without line breaks.
            return Base64.encodeToString(iv + cipher.doFinal(id.toByteArray()), Base64.NO_WRAP)
        }
        assertEquals("310150123456789", DataPlan("h", encrypted("310150123456789")).getSubscriberId())
        // That marker value decrypts to no subscriber id at all.
        assertNull(DataPlan("h", encrypted("__shizuku_disabled_sim_fallback__")).getSubscriberId())
    }
}
