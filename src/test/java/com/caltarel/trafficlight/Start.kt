package com.caltarel.trafficlight

import android.app.NotificationManager
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): `-Dstart=NAME` names the component to start under Robolectric;
 * without it, the application alone starts. Prints what a user would see.
 */
class Start : AppTest() {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as TrafficLightApplication
        val manager = app.getSystemService(NotificationManager::class.java)!!
        println("started: " + (System.getProperty("start")?.ifEmpty { null } ?: "application"))
        manager.notificationChannels.forEach { println("channel '${it.id}' (${it.name}) importance ${it.importance}") }
        shadowOf(manager).allNotifications.forEach {
            val extras = it.extras
            println("notification on '${it.channelId}': ${extras.getCharSequence("android.title")} | " +
                "${extras.getCharSequence("android.text")} | progress ${extras.getInt("android.progress")}/${extras.getInt("android.progressMax")}")
        }
    }
}
