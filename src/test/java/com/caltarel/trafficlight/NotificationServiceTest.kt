/*
 * Drives the notification service under Robolectric against a faked host, where the network-stats
 * shadow reports the month's mobile usage and ShadowTrafficStats supplies the byte counters
 * sampled for speed. Each test stores plans or settings through the DAO and the settings store,
 * starts the service the way the system does, and polls notifications by channel id. The service
 * reads on IO threads, so waitFor moves the main looper's clock in 100 ms steps between short real
 * sleeps until the expected notification appears. Screen broadcasts, the boot receiver and the
 * dismiss intent are then sent to check pausing, restarting and stopping.
 */
package com.caltarel.trafficlight

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.caltarel.trafficlight.services.notifications.NotificationService
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTrafficStats
import unnamed.ByteSize
import unnamed.SettingsStore
import unnamed.DataPlan
import unnamed.DataPlanDao
import unnamed.TrafficNotification
import unnamed.toStamp

@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class NotificationServiceTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)!!
    /**
     * Midnight on the first day of the current month, as a stamp; the host's usage and the plan's
     * last update both sit here.
     */
    private val monthStart = LocalDate.now().withDayOfMonth(1).atStartOfDay().toStamp()
    // 512 MB used of 2 GB: the mobile usage that the host reports since the month's start.
    private val plan = DataPlan("sim1", "", 0, notification = true, mainDataSize = ByteSize(2L shl 30), lastUpdateStamp = monthStart)

    @Before
    fun host() {
        ShadowNetworkStatsManager.reset()
        // Mobile usage of 300 MB up and 212 MB down in the month's first second, 512 MB together;
        // the plan notification's title and percentage come from this total.
        ShadowNetworkStatsManager.addUsage(ConnectivityManager.TYPE_MOBILE, null, 10_000, monthStart, monthStart + 1000, 300L shl 20, 212L shl 20)
        // Starting counters; a speed sample is the change in these values between two reads.
        ShadowTrafficStats.setTotalTxBytes(1000)
        ShadowTrafficStats.setTotalRxBytes(5000)
    }

    private fun save(vararg plans: DataPlan) = runBlocking { GlobalContext.get().get<DataPlanDao>().saveAll(plans.toList()) }

    private fun settings(change: (MutablePreferences) -> Unit) = runBlocking { GlobalContext.get().get<SettingsStore>().store.edit { change(it) } }

    /**
     * Creates the service, then delivers its start command with flags 0 and start id 1.
     */
    private fun start() = Robolectric.buildService(NotificationService::class.java).create().startCommand(0, 1).get()

    private fun shown(channel: String): List<Notification> = shadowOf(manager).allNotifications.filter { it.channelId == channel }

    private fun title(notification: Notification) = notification.extras.getCharSequence("android.title").toString()

    /** Runs the main looper (its clock in steps of 100 ms) while the IO threads work, until [done]. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // 300 tries of 100 ms move the looper's clock about 30 seconds, with at least 3 seconds of
        // real waiting.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        // The failure lists every posted notification as channel:title, so a wrong title or
        // channel shows in the message.
        fail("timed out waiting for $what: " + shadowOf(manager).allNotifications.map { it.channelId + ":" + title(it) })
    }

    @Test
    fun showsSpeedAndPlanNotifications() {
        // sim2 has no notification flag, so the PlanNotification channel should hold only sim1's
        // notification.
        save(plan, DataPlan("sim2", "", 1, mainDataSize = ByteSize(1L shl 30)))
        val service = start()
        waitFor("the plan notification") { shown("PlanNotification").any { title(it) == "512 MB/2.0 GB" } }
        val planNotification = shown("PlanNotification").single()
        // 512 MB of 2 GB is a quarter, shown as 25 of a 100-step bar.
        assertEquals(25, planNotification.extras.getInt("android.progress"))
        assertEquals(100, planNotification.extras.getInt("android.progressMax"))
        assertEquals(plan.getResetText(app), planNotification.extras.getCharSequence("android.text").toString())
        // Counters moved by 2 KB up and 10 KB down between two samples.
        ShadowTrafficStats.setTotalTxBytes(1000 + 2048)
        ShadowTrafficStats.setTotalRxBytes(5000 + 10240)
        waitFor("the speed") { shown("Persistent Notification").any { title(it) == app.getString(R.string.up_down, "2 KB/s", "10 KB/s") } }
        // Every fifth sample reloads the month's totals.
        waitFor("the totals") { shown("Persistent Notification").any { it.extras.getCharSequence("android.text")!!.endsWith(app.getString(R.string.mobile, "512 MB")) } }
        // One speed notification and one plan notification.
        assertEquals(2, service.notifications.size)
        assertTrue(shadowOf(service).lastForegroundNotification in service.notifications.map { it.notification })
    }

    @Test
    fun planOffRemovesItsNotificationAndLeavesForeground() {
        // With the speed notification turned off, the plan notification has to become the
        // foreground one.
        settings { it[SettingsStore.PERSISTENT_NOTIFICATION] = false }
        save(plan)
        val service = start()
        waitFor("the plan notification") { shown("PlanNotification").isNotEmpty() }
        assertEquals(shown("PlanNotification").single(), shadowOf(service).lastForegroundNotification)
        // A changed plan updates its notification in place.
        save(plan.copy(mainDataSize = ByteSize(1L shl 30)))
        // single() also shows the update replaced the notification rather than adding a second
        // one.
        waitFor("the new plan size") { shown("PlanNotification").singleOrNull()?.let(::title) == "512 MB/1.0 GB" }
        save(plan.copy(notification = false))
        waitFor("the removal") { shown("PlanNotification").isEmpty() }
        assertTrue(service.notifications.isEmpty())
        // Once its last notification is removed, the service leaves the foreground.
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    @Test
    fun idleTrafficMovesToTheSilentChannel() {
        // A threshold of 1 KB/s; with the counters unchanged every sample is 0 B/s, which is under
        // it.
        settings { it[SettingsStore.CONNECTED] = true; it[SettingsStore.THRESHOLD_KB] = 1L }
        start()
        // Four updates in a row under 1 KB/s.
        waitFor("the silent channel") { shown("Persistent Notification Silent").isNotEmpty() }
        // 4096 more bytes down lifts the next sample above 1 KB/s, so the notification returns to
        // the normal channel.
        ShadowTrafficStats.setTotalRxBytes(5000 + 4096)
        waitFor("the normal channel") { shown("Persistent Notification").isNotEmpty() }
    }

    @Test
    fun screenOffPausesUpdatesAndScreenOnResumes() {
        val service = start()
        waitFor("the persistent notification") { service.notifications.isNotEmpty() }
        val traffic = service.notifications.single() as TrafficNotification
        assertTrue(traffic.job!!.isActive)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Draining the main looper delivers the broadcast to the service's receiver before the job
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(traffic.job!!.isActive)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(traffic.job!!.isActive)
    }

    @Test
    fun bootStartsTheServiceAndDismissStopsIt() {
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)
        // Exactly one receiver is registered for boot; its pending result is read after the
        // broadcast.
        val starter = shadowOf(app).getReceiversForIntent(boot).single()
        app.sendBroadcast(boot)
        shadowOf(Looper.getMainLooper()).idle()
        val result = shadowOf(starter).originalPendingResult
        // The receiver finishes its work asynchronously; its pending result's future completes
        // when that work has ended.
        waitFor("the boot task") { shadowOf(result).future.isDone }
        assertEquals(NotificationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Another action starts nothing.
        starter.onReceive(app, Intent(Intent.ACTION_SCREEN_ON))
        assertNull(shadowOf(app).nextStartedService)

        // With no setting stored, the speed notification is the service's foreground notification.
        val service = start()
        waitFor("the foreground notification") { shadowOf(service).lastForegroundNotification?.channelId == "Persistent Notification" }
        // The user dismisses it: the system sends its delete intent.
        val dismiss = shadowOf(service).lastForegroundNotification.deleteIntent
        dismiss.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        // A second dismiss finds no running service.
        dismiss.send()
        // Nothing is asserted here: the second send must just complete without an error.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
