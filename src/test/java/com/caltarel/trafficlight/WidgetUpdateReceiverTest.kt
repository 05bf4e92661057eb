package com.caltarel.trafficlight

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager.TYPE_MOBILE
import android.os.Looper
import com.caltarel.trafficlight.widget.WidgetUpdateReceiver
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ByteSize
import unnamed.DataPlan
import unnamed.DataPlanDao
import unnamed.ResetInterval
import unnamed.runQuery
import unnamed.toStamp

@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class WidgetUpdateReceiverTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val dao get() = GlobalContext.get().get<DataPlanDao>()

    private fun stored() = runBlocking { runQuery(dao.database, true, false) { dao.readPlans(it) }.single() }

    /** Delivers the broadcast and waits until the receiver has written the plans back. */
    private fun broadcast(): DataPlan {
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        val writes = dao.database.invalidationTracker.version("dataplan")
        val before = writes.value
        app.sendBroadcast(Intent(app, WidgetUpdateReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 10_000
        while (writes.value == before && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return stored()
    }

    private fun title(id: Int) = notifications.getNotification(id)?.extras?.getCharSequence("android.title")?.toString()

    @Before
    fun overBudgetPlan() = runBlocking {
        ShadowNetworkStatsManager.reset()
        // A recurring 10-day plan of 1000 bytes, begun two days ago, with 1200 bytes used since.
        val start = LocalDateTime.now().minusDays(2)
        ShadowNetworkStatsManager.addUsage(TYPE_MOBILE, null, 10001, start.plusHours(1).toStamp(), start.plusHours(2).toStamp(), 1000, 200)
        dao.saveAll(listOf(DataPlan("h", "", simIndex = 0, startDate = start.toStamp(), interval = ResetInterval.DAY,
            intervalMultiplier = 10, recurring = true, safetyWarning = true, mainDataSize = ByteSize(1000))))
    }

    @Test
    fun warnsOncePerCrossingAndOnStatusChange() {
        var plan = broadcast()
        assertEquals(listOf("Budget exceeded", "Safety status changed"), listOf(title(1000), title(2000)))
        assertEquals("PlanWarningNotification", notifications.getNotification(1000).channelId)
        assertEquals(true to 2, plan.budgetOvershotNotified to plan.lastSafetyState)

        // Nothing changed: no warning again.
        plan = broadcast()
        assertEquals(0, notifications.allNotifications.size)
        assertEquals(true to 2, plan.budgetOvershotNotified to plan.lastSafetyState)
    }
}
