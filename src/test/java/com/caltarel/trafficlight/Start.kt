package com.caltarel.trafficlight

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.caltarel.trafficlight.services.notifications.NotificationService
import java.time.Duration
import com.caltarel.trafficlight.services.AutoStarter
import com.caltarel.trafficlight.services.DismissListener
import com.caltarel.trafficlight.widget.WidgetConfigureActivity
import com.caltarel.trafficlight.widget.WidgetUpdateReceiver
import com.caltarel.trafficlight.widget.WidgetReceiver
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start command (README): `-Dstart=NAME` names the component to start under Robolectric
 * (MainActivity, NotificationService, WidgetConfigureActivity, WidgetReceiver); without it, the
 * application alone starts. Prints what a user would see.
 */
@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class Start : AppTest() {
    @Test
    fun start() {
        ShadowNetworkStatsManager.reset()
        val app = RuntimeEnvironment.getApplication() as TrafficLightApplication
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val name = System.getProperty("start")?.ifEmpty { null } ?: "application"
        println("started: $name")
        ShadowNetworkStatsManager.reset()
        if (name == "MainActivity") {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            settle()
            printViews(activity.findViewById<View>(android.R.id.content)!!, "")
        }
        val receiver = listOf(AutoStarter::class.java, DismissListener::class.java, WidgetUpdateReceiver::class.java).find { it.simpleName == name }
        if (receiver != null) {
            // A broadcast to the receiver, with the action that -Daction names (none without it).
            app.sendBroadcast(Intent(System.getProperty("action")?.ifEmpty { null }).setComponent(ComponentName(app, receiver)))
            settle()
        }
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        started.forEach { println("service started: $it") }
        if (name == "NotificationService" || NotificationService::class.java.name in started) {
            // As Android runs the service: created, then its start command.
            ShadowNetworkStatsManager.reset()
            val service = Robolectric.buildService(NotificationService::class.java).create().startCommand(0, 1).get()
            repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
            println("foreground: ${shadowOf(service).lastForegroundNotification?.channelId}")
        }
        if (name == "WidgetConfigureActivity") {
            // As the launcher starts it for a new widget (id 1): the stored plans to pick from.
            val activity = Robolectric.buildActivity(WidgetConfigureActivity::class.java,
                Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1)).setup().get()
            settle()
            printViews(activity.findViewById<View>(android.R.id.content)!!, "")
            println("result ${shadowOf(activity).resultCode} for widget ${shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)}")
        }
        if (name == "WidgetReceiver") {
            // The launcher places widget 1 and asks for its update; the widget shows what the update gave it.
            val widgets = AppWidgetManager.getInstance(app)
            shadowOf(widgets).addBoundWidget(1, AppWidgetProviderInfo().apply { provider = ComponentName(app, WidgetReceiver::class.java) })
            app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(app, WidgetReceiver::class.java))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
            settle()
            println("widget 1:")
            shadowOf(widgets).getViewFor(1)?.let { printViews(it, "") }
        }
        manager.notificationChannels.forEach { println("channel '${it.id}' (${it.name}) importance ${it.importance}") }
        shadowOf(manager).allNotifications.forEach {
            val extras = it.extras
            println("notification on '${it.channelId}': ${extras.getCharSequence("android.title")} | " +
                "${extras.getCharSequence("android.text")} | progress ${extras.getInt("android.progress")}/${extras.getInt("android.progressMax")}")
        }
    }

    /** Runs the main looper for a second while the app's coroutines work elsewhere. */
    private fun settle() = repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    /** The screen's texts and controls, one a line, indented by depth; clickable and selected views are marked. */
    private fun printViews(view: View, indent: String) {
        val marks = (if (view.hasOnClickListeners()) " [clickable]" else "") + (if (view.isSelected) " [selected]" else "")
        when (view) {
            is TextView -> println("${indent}text '${view.text}'$marks")
            is ImageView -> println("${indent}icon ${view.resources.getResourceEntryName(shadowOf(view.drawable).createdFromResId)}$marks")
            is ViewGroup -> {
                if (marks.isNotEmpty()) println("${indent}${view.javaClass.simpleName}$marks")
                for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
            }
        }
    }
}
