/*
 * Holds the state of a usage history screen: the selected day, whether hours are shown, the list
 * type, and one query each for mobile and Wi-Fi traffic. Private mutable flows hold these
 * selections. They are combined with a replaying refresh trigger into derived flows that load the
 * 90-day totals, the app list and the hourly list, and each load restarts when its inputs change.
 * Saved preferences are copied into the selections once at start and are also kept as state, so
 * settingsChanged can tell when the current choices differ from them.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class HistoryViewModel(
    val reader: NetworkUsageReader,
    val usageSource: UsageSource,
    val preferences: UsageRepository
) : ViewModel() {
    // Replays the initial trigger so the first subscriber loads data right away.
    private val refreshTriggerFlow = MutableSharedFlow<Unit>(replay = 1).apply { tryEmit(Unit) }

    /**
     * Starts on today with hours hidden; refreshDate and setDate replace it.
     */
    private val _dates = MutableStateFlow(HistoryRange(LocalDate.now(), false))
    private val _listType = MutableStateFlow(ListType.AppList)
    /**
     * These are working copies the user edits. They start from defaults until restoreSettings
     * copies the saved values in.
     */
    private val _mobile = MutableStateFlow(UsageQuery(NetworkAccount.Mobile))
    private val _wifi = MutableStateFlow(UsageQuery(NetworkAccount.Wifi))

    /**
     * Shared eagerly so the saved values are current whenever settingsChanged compares against
     * them.
     */
    val savedMobile = preferences.mobileFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, UsageQuery(NetworkAccount.Mobile))
    val savedWifi = preferences.wifiFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, UsageQuery(NetworkAccount.Wifi))
    val savedListType = preferences.listTypeFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, ListType.AppList)

    val queries = combine(_mobile, _wifi) { mobile, wifi -> Pair(mobile, wifi) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Pair(UsageQuery(NetworkAccount.Mobile), UsageQuery(NetworkAccount.Wifi))
        )

    /**
     * True when either query has an app filter uid; onHourModeChanged watches this flow to force
     * the hour list.
     */
    val hourModeFlow = queries.map { it.isHourRange() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * This flow is not shared, so appUsage and hourUsage each collect their own copy of the
     * combine. Each copy emits again on a date change, a query change or a refresh.
     */
    private val dateQueryFlow = combine(_dates, queries, refreshTriggerFlow) { dates, current, _ ->
        Pair(dates, current)
    }

    val listType = _listType.asStateFlow()
    val dateUi = _dates.asStateFlow()

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block can only
     * use the flows declared above it.
     */
    init {
        viewModelScope.launch { restoreSettings() }
        hourModeFlow.onEach { onHourModeChanged(it) }.launchIn(viewModelScope)
    }

    /**
     * Debouncing only the trigger collapses a burst of refreshes within 300 ms into one reload.
     * transformLatest cancels a running load when a newer query pair arrives. Until the first load
     * finishes, readers see 90 zero days dated LocalDate.MIN.
     */
    val dailyUsage = combine(refreshTriggerFlow.debounce(300.milliseconds), queries) { _, current -> current }
        .transformLatest { current -> emit(loadDailyUsage(current)) }
        .stateIn(viewModelScope, SharingStarted.Lazily, List(90) { DayUsage(LocalDate.MIN, 0L, 0L) })

    /**
     * mapLatest drops a load that is still running when new input arrives, so the list follows the
     * latest date and queries. WhileSubscribed stops collecting when nothing observes the flow.
     */
    val appUsage = dateQueryFlow.mapLatest { loadAppUsage(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val hourUsage = dateQueryFlow.mapLatest { loadHourUsage(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * True when either working query or the list type differs from its saved value, for example
     * after setQuery(1, q) where q is not equal to the saved mobile query.
     */
    val settingsChanged = combine(
        queries,
        _listType,
        savedMobile,
        savedWifi,
        savedListType
    ) { current, type, mobile, wifi, savedType ->
        current.first != mobile || current.second != wifi || type != savedType
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Emits the trigger before moving the date to today, so dateQueryFlow can see two changes in a
     * row, and mapLatest keeps only the load for the newer pair. With a replay of 1, tryEmit
     * succeeds even when there are no subscribers.
     */
    fun refreshDate() {
        refreshTriggerFlow.tryEmit(Unit)

        val today = LocalDate.now()
        _dates.value = _dates.value.copy(date = today)
    }

    /**
     * Both parameters default to the current values, so setDate(showHours = true) keeps the day
     * and only turns hours on.
     */
    fun setDate(date: LocalDate = _dates.value.date, showHours: Boolean = _dates.value.showHours) {
        _dates.value = HistoryRange(date, showHours)
    }

    fun setListType(listType: ListType) {
        // In hour mode the argument is ignored and the hour list is kept.
        if (hourModeFlow.value)
            _listType.value = ListType.HourList
        else
            _listType.value = listType
    }

    fun setQuery(index: Int, query: UsageQuery) {
        // Index 1 selects mobile and 2 selects Wi-Fi; any other index, such as 0, throws.
        when (index) {
            1 -> _mobile.value = query
            2 -> _wifi.value = query
            else -> throw IllegalArgumentException("Invalid query index: $index")
        }
    }

    suspend fun openAppSettings(activity: Activity?, packageIndex: Int) {
        // Looks up packageIndex in usageSource, which loadAppUsage fills with the apps of the
        // latest list in row order. An empty package name opens nothing, and a null activity makes
        // the call do nothing.
        val packageItem = usageSource.get(packageIndex)
        if (packageItem.packageName.isNotEmpty()) {
            activity?.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${packageItem.packageName}")
                )
            )
        }
    }

    /** Applies the saved selections and list type. */
    private suspend fun restoreSettings() {
        _mobile.value = preferences.mobileFlow.first()
        _wifi.value = preferences.wifiFlow.first()
        // Goes through setListType so the hour-mode rule also applies to the saved type.
        setListType(preferences.listTypeFlow.first())
    }

    private fun onHourModeChanged(hourMode: Boolean) {
        // Leaving hour mode does not bring back the earlier list type.
        if (hourMode) _listType.value = ListType.HourList
    }

    /** The 90 days up to today, each day's two totals read at once. */
    private suspend fun loadDailyUsage(current: Pair<UsageQuery, UsageQuery>): List<DayUsage> {
        // Index 0 is 89 days before today and index 89 is today, which gives 90 days including
        // today.
        val first = LocalDate.now().minusDays(89)
        val entries = ArrayList(List(90) { DayUsage(first.plusDays(it.toLong()), 0L, 0L) })
        // coroutineScope returns only after all 90 children finish. Each child receives its own
        // index and the shared list, and a failing child cancels the others and rethrows here.
        coroutineScope {
            repeat(90) { launch { DailyRangeSuspend(it, first, current.first, current.second, entries, reader).invoke() } }
        }
        return entries
    }

    /** The apps of the range, which the rows open through [usageSource]. */
    private suspend fun loadAppUsage(pending: Pair<HistoryRange, Pair<UsageQuery, UsageQuery>>) =
        DateRangeContinuation(this).appUsage(pending).also { list -> usageSource.value = list.map { it.app } }

    /**
     * Like loadAppUsage, builds a fresh DateRangeContinuation on every load.
     */
    private suspend fun loadHourUsage(pending: Pair<HistoryRange, Pair<UsageQuery, UsageQuery>>) =
        DateRangeContinuation(this).hourlyUsage(pending)

    /** A query of one app has no app list: the hours of that app are shown. */
    private fun Pair<UsageQuery, UsageQuery>.isHourRange() =
        first.appFilter.uid != null || second.appFilter.uid != null

    companion object {
        /** Kotlin's setDate$default as the Java callers call it: bit 1 of mask keeps the date. */
        @JvmStatic
        fun setDate(viewModel: HistoryViewModel, date: LocalDate?, showHours: Boolean, mask: Int) =
            if (mask and 1 != 0) viewModel.setDate(showHours = showHours) else viewModel.setDate(date!!, showHours)
    }
}
