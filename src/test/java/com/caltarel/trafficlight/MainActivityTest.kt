/*
 * Starts the main activity under Robolectric with the network-stats shadows and checks that the
 * bottom bar's three items switch routes. Each item is found by its text and clicked through the
 * label's parent view, whose selected state marks the current route. After each click the main
 * looper is drained before the screen is read again. The test then checks what opening the app set
 * off: the next service started on the application's shadow, and the plans the DAO reads back.
 */
package com.caltarel.trafficlight

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.caltarel.trafficlight.services.notifications.NotificationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DataPlanDao
import unnamed.runQuery

@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class MainActivityTest : AppTest() {
    /**
     * Every TextView under the view, in the order views() walks the tree; the bar's labels come
     * last, which is why the checks use takeLast(3).
     */
    private fun texts(view: View) = views(view).filterIsInstance<TextView>()

    @Test
    fun navBarSwitchesRoutes() {
        ShadowNetworkStatsManager.reset()
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(android.R.id.content)!!
        // The three items under the route's body; the selected item is marked.
        fun shown() = texts(root).map { it.text.toString() to (it.parent as View).isSelected }
        assertEquals(listOf("Overview" to true, "Plans" to false, "History" to false), shown().takeLast(3))
        for (route in listOf("Plans", "History")) {
            (texts(root).last { it.text == route }.parent as View).performClick()
            // The route change is applied on the main looper, so it is drained before the screen
            // is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Overview" to false, "Plans" to (route == "Plans"), "History" to (route == "History")), shown().takeLast(3))
            assertEquals(route == "Plans", shown().any { it.first == "Press the card to configure plan data." })
            // On the History route the first text in the tree also reads History, ahead of the
            // bar's own label; on the other routes it reads something else.
            assertEquals(route == "History", shown().first().first == "History")
        }
        // Opening the app started the service and ran the SIM sync (Shizuku is off: the fallback plan).
        assertEquals(NotificationService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService.component!!.className)
        val dao = GlobalContext.get().get<DataPlanDao>()
        // Exactly one stored plan after startup: readPlans returns every row, so any extra or
        // missing plan from the sync changes this count.
        assertEquals(1, runBlocking { runQuery(dao.database, true, false) { dao.readPlans(it) } }.size)
    }
}
