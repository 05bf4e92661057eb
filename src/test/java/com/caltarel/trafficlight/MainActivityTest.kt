package com.caltarel.trafficlight

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class MainActivityTest : AppTest() {
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun navBarSwitchesRoutes() {
        ShadowNetworkStatsManager.reset()
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(android.R.id.content)!!
        // The three items under the route's body (empty on Overview with no plan); the selected item is marked.
        fun shown() = texts(root).map { it.text.toString() to (it.parent as View).isSelected }
        assertEquals(listOf("Overview" to true, "Plans" to false, "History" to false), shown())
        for (route in listOf("Plans", "History")) {
            (texts(root).last { it.text == route }.parent as View).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Overview" to false, "Plans" to (route == "Plans"), "History" to (route == "History")), shown().takeLast(3))
        }
    }
}
