/*
 * Checks what the application's start leaves behind, since Robolectric runs that start for every
 * test. The first test looks for four notification channels and their importance levels. The
 * warning channel must also vibrate, show lights and show a badge. Koin must return the same
 * NotificationManager the system gives. The second test shows that calling onCreate again fails,
 * because Koin is already running.
 */
package com.caltarel.trafficlight

import android.app.NotificationManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class ApplicationTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication() as TrafficLightApplication

    @Test
    fun startCreatesChannelsAndKoin() {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val channels = manager.notificationChannels.associateBy { it.id }
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channels.getValue("Persistent Notification").importance)
        assertEquals(NotificationManager.IMPORTANCE_LOW, channels.getValue("Persistent Notification Silent").importance)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channels.getValue("PlanNotification").importance)
        val warning = channels.getValue("PlanWarningNotification")
        assertEquals(NotificationManager.IMPORTANCE_HIGH, warning.importance)
        assertTrue(warning.shouldVibrate() && warning.shouldShowLights() && warning.canShowBadge())
        assertSame(manager, GlobalContext.get().get<NotificationManager>())
    }

    @Test
    fun secondStartThrows() {
        // runCatching turns the failure into a value, so the test can compare Koin's exact
        // message.
        val error = runCatching { app.onCreate() }.exceptionOrNull()
        assertEquals("A Koin Application has already been started", error?.message)
    }
}
