/*
 * Checks the usage figures the plan model computes and how the main activity's overview shows
 * them, against one day's mobile usage of 1 GB reported by the network-stats shadow. Expected
 * values are not hard-coded but recomputed with QuotaEstimator from the same plan and a 1 GB
 * aggregate, so the tests follow its rules. The screen tests build the activity and poll the main
 * looper until the wanted texts appear, since the figures load off the main thread. The chart test
 * draws the chart view onto a bitmap canvas and reads the texts and paths recorded by the canvas
 * shadow.
 */
package com.caltarel.trafficlight

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ByteSize
import unnamed.DataPlan
import unnamed.DataPlanDao
import unnamed.PlanUsageModel
import unnamed.QuotaEstimator
import unnamed.UsageAggregate
import unnamed.toStartOfDayMillis

@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class OverviewTest : AppTest() {
    /**
     * One GiB, 2^30 bytes.
     */
    private val gb = 1L shl 30
    private val plan = DataPlan("a", "", 0, "Alpha", mainDataSize = ByteSize(10 * gb))
    private val today = LocalDate.now().toStartOfDayMillis()

    @Before
    fun addUsage() {
        noSims()
        ShadowNetworkStatsManager.reset()
        // Half a GiB each way today, so 1 GB in total, all on the current day.
        ShadowNetworkStatsManager.addUsage(ConnectivityManager.TYPE_MOBILE, null, 10001, today, today + 1000, gb / 2, gb / 2)
    }

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun figuresFollowTheUsageAndTheRules() {
        val figures = runBlocking { GlobalContext.get().get<PlanUsageModel>().figures(plan) }
        val daily = QuotaEstimator.dailyBudget(plan, UsageAggregate(gb))
        assertEquals(gb, figures.used)
        // 1 GB of Alpha's 10 GB is 10 percent.
        assertEquals(10, figures.usageLevel)
        assertEquals(QuotaEstimator.classifyPace(plan, UsageAggregate(gb)), figures.safety)
        assertEquals(daily, figures.budgetToday)
        // Today's remaining budget is the daily budget minus the 1 GB already used, never below
        // zero.
        assertEquals(maxOf(daily - gb, 0), figures.budget)
        // Only today has usage, so the week's bars add up to that 1 GB.
        assertEquals(gb, figures.budgetWeek.sumOf { it.rxBytes + it.txBytes })
    }

    @Test
    fun overviewShowsTheSelectedPlan() {
        val dao = GlobalContext.get().get<DataPlanDao>()
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(android.R.id.content)!!
        // Up to 200 rounds of draining the looper and sleeping 20 ms; it returns the texts that
        // met the condition, or fails listing what was shown.
        fun await(done: (List<String>) -> Boolean): List<String> {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                texts(root).let { if (done(it)) return it }
                Thread.sleep(20)
            }
            throw AssertionError("not shown: ${texts(root)}")
        }
        // With no plan, only the nav bar.
        assertEquals(listOf("Overview", "Plans", "History"), await { true })
        runBlocking { dao.saveAll(listOf(plan, DataPlan("b", "", 1, "Beta", mainDataSize = ByteSize(gb)))) }
        val shown = await { "Usage" in it }
        // The labels are listed in the order of the pace classes' ordinals.
        val safety = listOf("Safe", "Neutral", "Unsafe")[QuotaEstimator.classifyPace(plan, UsageAggregate(gb)).ordinal]
        val daily = ByteSize(QuotaEstimator.dailyBudget(plan, UsageAggregate(gb)))
        assertTrue(shown.toString(), shown.containsAll(listOf("Alpha", "Beta", "1.0 GB / 10 GB", "Safety: $safety", "10%",
            // The budget cards show the amount and its unit without a space between them.
            "Today: ${ByteSize(maxOf(daily.bytes - gb, 0)).toString().replace(" ", "")}", "Daily: ${daily.toString().replace(" ", "")}", "This week")))
        // Seven other texts shaped like "name: amount B", one per day of the week; the today and
        // daily cards match the same pattern and are left out.
        assertEquals(7, shown.count { Regex("\\w+: .*B").matches(it) && !it.startsWith("Today") && !it.startsWith("Daily") })
        views(root).first { it is TextView && it.text == "Beta" }.performClick()
        // Beta's 1 GB is all used: unsafe, 100%.
        val beta = await { "1.0 GB / 1.0 GB" in it }
        assertTrue(beta.toString(), beta.containsAll(listOf("Safety: Unsafe", "100%")))
    }

    @Test
    fun weekChartDrawsTheDaysUsage() {
        runBlocking { GlobalContext.get().get<DataPlanDao>().saveAll(listOf(plan)) }
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<View>(android.R.id.content)!!
        fun chart() = views(root).firstOrNull { it.javaClass.simpleName == "CanvasView" }
        // The chart appears only once the figures have loaded, so the looper is drained until it
        // is found or 200 tries run out.
        repeat(200) { if (chart() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        // Laid out at its fixed layout size so it has a width and height to draw into.
        val view = chart()!!.apply { layout(0, 0, layoutParams.width, layoutParams.height) }
        val drawn = shadowOf(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)).also { view.draw(it) })
        val week = runBlocking { GlobalContext.get().get<PlanUsageModel>().figures(plan) }.budgetWeek
        // A label per day, then the scale; a bar per day, only today's (the largest) with a height.
        assertEquals(week.map { it.label }, (0 until 7).map { drawn.getDrawnTextEvent(it).text })
        assertTrue(drawn.getDrawnTextEvent(7).text.endsWith("GB"))
        val heights = (0 until 7).map { RectF().apply { drawn.getDrawnPath(it).computeBounds(this, true) }.height() }
        // A bar has height only on days with usage; here that is just today.
        assertEquals(week.map { it.rxBytes + it.txBytes > 0 }, heights.map { it > 0 })
    }
}
