/*
 * Tests HistoryViewModel, fetched from Koin and fed by the shadow network stats. The viewModel
 * helper launches collectors on settingsChanged and dailyUsage in the view model's own scope. It
 * then idles the main looper once, so both flows have a subscriber before a test reads their
 * values. One test covers how the list type and the queries interact. The other checks the 90-day
 * daily usage series.
 */
package com.caltarel.trafficlight

import android.net.ConnectivityManager.TYPE_MOBILE
import android.os.Looper
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppFilter
import unnamed.DayUsage
import unnamed.ListType
import unnamed.NetworkAccount
import unnamed.HistoryViewModel
import unnamed.UsageQuery
import androidx.lifecycle.viewModelScope

@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class HistoryViewModelTest : AppTest() {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun viewModel() = GlobalContext.get().get<HistoryViewModel>().also { vm ->
        vm.viewModelScope.launch { vm.settingsChanged.collect {} }
        vm.viewModelScope.launch { vm.dailyUsage.collect {} }
        idle()
    }

    @Test
    fun queryOfOneAppForcesTheHourListAndDiffersFromTheSaved() {
        val vm = viewModel()
        assertEquals(false, vm.settingsChanged.value)
        vm.setListType(ListType.HourList)
        idle()
        assertEquals(true, vm.settingsChanged.value)
        vm.setListType(ListType.AppList)
        // Narrowing query 2 to the single uid 10001 turns hour mode on and forces the hour list.
        // After that, asking for the app list is ignored, as the next assertions show.
        vm.setQuery(2, UsageQuery(NetworkAccount.Wifi, appFilter = AppFilter(10001)))
        idle()
        assertEquals(true, vm.hourModeFlow.value)
        assertEquals(ListType.HourList, vm.listType.value)
        vm.setListType(ListType.AppList)
        assertEquals(ListType.HourList, vm.listType.value)
        // Index 3 is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { vm.setQuery(3, UsageQuery(NetworkAccount.Mobile)) }
    }

    @Test
    fun dailyUsageIsNinetyDaysUpToToday() {
        ShadowNetworkStatsManager.reset()
        val today = LocalDate.now()
        val start = today.minusDays(2).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The record starts two days ago, so it lands at index 89 − 2 = 87. Its 700 received and
        // 300 sent bytes sum to the 1000 checked below.
        ShadowNetworkStatsManager.addUsage(TYPE_MOBILE, null, 10001, start, start + 60_000, 700, 300)
        val vm = viewModel()
        // Polls at most 100 times, each with 100 ms of looper time and 20 ms of real sleep, until
        // the series ends with today.
        repeat(100) { if (vm.dailyUsage.value.last().date != today) { idle(); Thread.sleep(20) } }
        val days = vm.dailyUsage.value
        assertEquals((89L downTo 0L).map { today.minusDays(it) }, days.map { it.date })
        assertEquals(DayUsage(today.minusDays(2), 1000, 0), days[87])
        assertTrue(days.filterIndexed { i, _ -> i != 87 }.all { it.first == 0L && it.second == 0L })
    }
}
