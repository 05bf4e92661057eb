/*
 * Tests the Plans screen of the main activity by driving its controls the way a user would and
 * then reading the stored plans back from the DAO. Each test starts with two plans, Alpha at 2 GB
 * and Beta, opens the Plans route and waits until Beta is listed. Controls are found by their
 * text, hint or nearby label, and every click or text change drains the main looper. Saves run off
 * the main thread, so await polls the looper until the database shows the change. The tests cover
 * editing, validation, deletion, the notification-permission card, the reset day with rollover,
 * and the unit buttons.
 */
package com.caltarel.trafficlight

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.DataUnit
import unnamed.ResetInterval
import unnamed.runQuery
import unnamed.toLocalDateTime
import unnamed.toStartOfDayMillis

@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class PlansTest : AppTest() {
    private lateinit var root: View
    private val dao get() = GlobalContext.get().get<DataPlanDao>()
    private val gb = 1L shl 30

    @Before
    fun openPlans() {
        noSims()
        ShadowNetworkStatsManager.reset()
        runBlocking { dao.saveAll(listOf(DataPlan("a", "", 0, "Alpha", mainDataSize = ByteSize(2 * gb)), DataPlan("b", "", 1, "Beta"))) }
        root = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById(android.R.id.content)!!
        click("Plans")
        await { "Beta" in texts() }
    }

    private fun views() = views(root)

    /**
     * Only labels: EditText is a TextView too, and typed values would otherwise mix with the
     * screen's texts.
     */
    private fun texts() = views().filterIsInstance<TextView>().filter { it !is EditText }.map { it.text.toString() }

    /** Runs the main looper until [done], while the database works on its own threads. */
    private fun await(done: () -> Boolean) {
        // Up to 200 rounds of draining the looper and sleeping 20 ms, about 4 seconds of real
        // waiting, before failing with the shown texts.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not shown: ${texts()}")
    }

    private fun click(text: String) {
        // The last match in tree order is used, so when a text appears twice, as with a dialog's
        // Delete over the form's, the later view is clicked; a plain label is clicked through its
        // parent view.
        views().filterIsInstance<TextView>().last { it.text == text }.let { if (it is Button) it else it.parent as View }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The first field whose hint starts with the given prefix; the unit button changes a hint's
     * suffix, as in "Plan usage (TB)".
     */
    private fun field(hint: String) = views().filterIsInstance<EditText>().first { it.hint.startsWith(hint) }

    private fun type(hint: String, value: String) {
        field(hint).setText(value)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [value] into the [index]th field after the label [label] (the add-on form's fields have no hint). */
    private fun labelled(label: String, index: Int, value: String) {
        val all = views()
        // The label itself must not be an EditText, so a field holding the same text cannot be
        // taken for it.
        val at = all.indexOfFirst { it is TextView && it !is EditText && it.text == label }
        (all.drop(at).filterIsInstance<EditText>()[index]).setText(value)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Stored plans keyed by hashed subscriber id, "a" for Alpha and "b" for Beta.
     */
    private fun stored() = runBlocking { runQuery(dao.database, true, false) { dao.readPlans(it) } }.associateBy { it.hashedSubscriberID }

    @Test
    fun editedPlanIsSaved() {
        // No usage is reported, so Alpha shows 0 KB of its 2 GB.
        assertTrue(texts().toString(), texts().containsAll(listOf("Press the card to configure plan data.", "Alpha", "0 KB / 2.0 GB", "Beta")))
        val other = stored().getValue("b")
        click("Alpha")
        // Opens the interval choice, where Custom allows a number of days.
        click("Monthly")
        click("Custom")
        type("Day", "7")
        type("Plan usage", "5")
        click("Add extra")
        // With GB as the unit, 1 is stored as 1 GiB.
        labelled("Amount", 0, "1")
        labelled("Expiry", 0, "2030-01-31")
        // The second field after the Expiry label holds the time; midnight gives the start of that
        // day.
        labelled("Expiry", 1, "00:00")
        (views().filterIsInstance<Switch>().first().parent as ViewGroup).let { row ->
            assertEquals("Notifications", (row.getChildAt(0) as TextView).text)
            (row.getChildAt(1) as Switch).isChecked = true
        }
        shadowOf(Looper.getMainLooper()).idle()
        click("Save")
        // The await holds until the notification flag is stored, so the checks below read the
        // saved row.
        await { "Beta" in texts() && stored().getValue("a").notification }
        val plan = stored().getValue("a")
        assertTrue(plan.configured)
        assertEquals(ResetInterval.DAY, plan.interval)
        assertEquals(7, plan.intervalMultiplier)
        assertEquals(5 * gb, plan.mainDataSize.bytes)
        assertEquals(listOf(gb to LocalDate.of(2030, 1, 31).toStartOfDayMillis()), plan.extras.map { it.dataAmount.bytes to it.expiryStamp })
        // Saving one plan leaves the other's row untouched.
        assertEquals(other, stored().getValue("b"))
    }

    @Test
    fun zeroIntervalIsRefused() {
        click("Alpha")
        click("Monthly")
        click("Custom")
        type("Day", "0")
        // The form reports the zero at once, before any save.
        assertTrue(texts().any { it.startsWith("intervalMultiplier must be positive") })
        click("Save")
        await { "Beta" in texts() }
        val plan = stored().getValue("a")
        // The plan keeps its stored values: a 1-day multiplier and 2 GB.
        assertEquals(1, plan.intervalMultiplier)
        assertEquals(2 * gb, plan.mainDataSize.bytes)
    }

    @Test
    fun deleteAsksThenRemovesThePlan() {
        click("Alpha")
        click("Delete")
        assertTrue("Delete this plan? This cannot be undone." in texts())
        // Close dismisses the confirmation without deleting anything.
        click("Close")
        assertTrue("Delete this plan? This cannot be undone." !in texts())
        assertEquals(setOf("a", "b"), stored().keys)
        click("Delete")
        // The second Delete is the dialog's, picked by click because it comes last in the tree.
        click("Delete")
        await { "Beta" in texts() && "Alpha" !in texts() }
        assertEquals(setOf("b"), stored().keys)
    }

    @Test
    fun permissionCardAsksThenEnablesTheSwitches() {
        val app = GlobalContext.get().get<Application>()
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        click("Alpha")
        assertTrue("Allow the app to send notifications." in texts())
        // Switches whose row label contains warning or Notifications; the first child of each
        // switch's row is its label.
        val switches = { views().filterIsInstance<Switch>().filter { ((it.parent as ViewGroup).getChildAt(0) as TextView).text.contains("warning|Notifications".toRegex()) } }
        assertEquals(3, switches().size)
        // With notifications blocked, all three stay disabled.
        assertFalse(switches().any { it.isEnabled })
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // After the permission is granted, tapping the card takes it away and enables the
        // switches.
        click("Allow the app to send notifications.")
        assertTrue("Allow the app to send notifications." !in texts())
        assertTrue(switches().all { it.isEnabled })
    }

    @Test
    fun monthlyResetDayAndRolloverAreSaved() {
        click("Alpha")
        // The third child of the Reset day row is the button that opens the day choice.
        views().filterIsInstance<TextView>().first { it.text == "Reset day" }.let { (it.parent as ViewGroup).getChildAt(2) as Button }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        click("15")
        views().filterIsInstance<Switch>().first { ((it.parent as ViewGroup).getChildAt(0) as TextView).text == "Rollover" }.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        click("Save")
        await { "Beta" in texts() && stored().getValue("a").recurring }
        // The chosen day becomes the day of month of the plan's start date.
        assertEquals(15, stored().getValue("a").startDate.toLocalDateTime().dayOfMonth)
    }

    @Test
    fun addOnUnitButtonStepsTheUnit() {
        click("Alpha")
        click("Add extra")
        // The add-on's unit, after its "Amount" label (the plan size's unit button comes before it).
        val all = views()
        (all.drop(all.indexOfFirst { it is TextView && it.text == "Amount" }).filterIsInstance<TextView>().first { it.text == "GB" }.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        labelled("Amount", 0, "1")
        click("Save")
        await { "Beta" in texts() && stored().getValue("a").extras.isNotEmpty() }
        val extra = stored().getValue("a").extras.single()
        // One step from GB leads to TB, so the typed 1 is stored as 2^40 bytes.
        assertEquals(DataUnit.TB to (1L shl 40), extra.unit to extra.dataAmount.bytes)
    }

    @Test
    fun planUnitButtonKeepsTheAmount() {
        click("Alpha")
        click("GB")
        // Changing the unit keeps the typed number, so 2 GB becomes 2 TB.
        assertEquals("2", field("Plan usage (TB)").text.toString())
        click("Save")
        await { "Beta" in texts() && stored().getValue("a").mainDataSizeUnit == DataUnit.TB }
        assertEquals(2L shl 40, stored().getValue("a").mainDataSize.bytes)
    }
}
