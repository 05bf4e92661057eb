package com.caltarel.trafficlight

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ByteSize

@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class HistoryTest : AppTest() {
    private val today = LocalDate.now()
    private val days = (0L..2L).map { today.minusDays(it) }
    private val mb = 1L shl 20

    @Before
    fun usage() {
        ShadowNetworkStatsManager.reset()
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.setPackagesForUid(10001, "com.example.big")
        pm.setPackagesForUid(10002, "com.example.small")
        for (day in days) {
            add(TYPE_MOBILE, 10001, day, 10, 3 * mb)
            add(TYPE_WIFI, 10001, day, 15, mb)
            add(TYPE_MOBILE, 10002, day, 10, mb)
        }
    }

    private fun add(type: Int, uid: Int, day: LocalDate, hour: Int, bytes: Long) {
        val start = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        ShadowNetworkStatsManager.addUsage(type, null, uid, start, start + 3_600_000, bytes, 0)
    }

    private fun size(bytes: Long) = ByteSize(bytes).format(false, false, false, false)

    @Test
    fun historyShowsUsageByDayAppAndHour() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().findViewById<View>(android.R.id.content)!!
        fun texts() = views(root).filterIsInstance<TextView>().map { it.text.toString() }
        fun settle(until: () -> Boolean) {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (until()) return
                Thread.sleep(20)
            }
        }
        fun click(text: String) =
            views(root).filterIsInstance<TextView>().last { it.text == text }.let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick()
        /** The texts of the bar chart (in a horizontal scroll, as the day chart is). */
        fun inChart(view: View) = generateSequence(view.parent) { it.parent }.any { it is HorizontalScrollView }
        fun barTexts() = views(root).filterIsInstance<TextView>().filter(::inChart).map { it.text.toString() }
        /** The rows after the filter panel (its last text is the save button): name and total. */
        fun rows() = views(root).filterIsInstance<TextView>().filterNot(::inChart).map { it.text.toString() }
            .dropWhile { it != "Save" }.drop(1).dropLast(3).chunked(2)

        click("History")
        val monthDays = days.count { it.month == today.month }.toLong()
        settle { rows().size == 3 && rows()[1][1] == size(4 * mb * monthDays) }
        // Apps by usage with their totals, led by the total; the month is the range.
        assertEquals(listOf(listOf("Total", size(5 * mb * monthDays)), listOf("com.example.big", size(4 * mb * monthDays)),
            listOf("com.example.small", size(mb * monthDays))), rows())
        // The bar chart of the apps: each one's label and size.
        assertTrue(barTexts().containsAll(listOf("Total", size(5 * mb * monthDays).replace(" ", ""), "com.example.small", size(mb * monthDays).replace(" ", ""))))

        // The day chart: a bar per day with usage (40 px a day, the last three of 90), mobile below and
        // Wi-Fi on top, each part of every bar in one path after the marker; the scale, the largest day, beside it.
        fun chart() = views(root).single { it.javaClass.simpleName == "CanvasView" }.apply { layout(0, 0, layoutParams.width, layoutParams.height) }
        fun drawn() = chart().let { chart ->
            Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)).also { chart.draw(it) }
        }.let { shadowOf(it) }
        fun scale() = drawn().let { it.getDrawnTextEvent(it.textHistoryCount - 1).text }
        settle { !scale().startsWith("0 ") }
        val (mobile, wifi) = drawn().let { canvas -> (1..2).map { RectF().apply { canvas.getDrawnPath(it).computeBounds(this, true) } } }
        assertEquals(87 * 40f, mobile.left, 1f)
        assertEquals(90 * 40f, mobile.right, 1f)
        assertEquals(listOf(mobile.left, mobile.right), listOf(wifi.left, wifi.right))
        assertTrue(wifi.bottom <= mobile.top)
        assertTrue(scale().endsWith("MB"))

        // The day alone, then its hours.
        click(today.dayOfMonth.toString())
        settle { rows().getOrNull(1)?.get(1) == size(4 * mb) }
        click("Hours")
        settle { rows().size == 12 }
        assertEquals(listOf("10:00–12:00", size(4 * mb)), rows()[5])
        assertEquals(listOf("14:00–16:00", size(mb)), rows()[7])
        assertEquals(size(0), rows()[0][1])

        // The filter: no second query leaves the mobile bytes.
        click("Apps")
        views(root).filterIsInstance<TextView>().last { it.text == "None" }.performClick()
        settle { rows().getOrNull(1)?.get(1) == size(3 * mb) }
        assertEquals(listOf("Total", size(4 * mb)), rows()[0])
        // Save keeps the queries, Reset restores them: Wi-Fi again as the second, then reset to none.
        click("Save")
        click("Wifi")
        settle { rows().getOrNull(1)?.get(1) == size(4 * mb) }
        click("Reset")
        settle { rows().getOrNull(1)?.get(1) == size(3 * mb) }
        assertEquals(listOf("com.example.big", size(3 * mb)), rows()[1])

        // Tapping an app opens its system settings.
        click("com.example.big")
        settle { shadowOf(controller.get()).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:com.example.big", intent.dataString)

        // A day without usage, chosen on the chart: its first day, 89 days ago.
        val time = SystemClock.uptimeMillis()
        chart().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle { "No usage detected" in texts() }
        assertTrue(texts().contains(today.minusDays(89).dayOfMonth.toString()))

        // The calendar toggle of the month/day row hides the day chart.
        (views(root).filterIsInstance<ImageView>().first { shadowOf(it.drawable).createdFromResId == R.drawable.calendar_month }.parent as View)
            .performClick()
        settle { views(root).none { it.javaClass.simpleName == "CanvasView" } }
        assertTrue(views(root).none { it.javaClass.simpleName == "CanvasView" })
    }
}
