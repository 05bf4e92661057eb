package unnamed

import android.app.Activity
import android.view.View
import com.caltarel.trafficlight.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The History route's body: the month/day row (its toggle shows the chart), the app/hour list row,
 * the 90-day chart (a bar per day, a tap chooses the day), the filter panel (SettingsContent: the two
 * queries, app/hour list, reset and save), and the list of the range: its apps by usage, each opening
 * its settings, or its hourly buckets.
 */
class HistoryContent(private val c: Composer) {
    private fun holder(flow: StateFlow<*>) = StateCollectors.collectAsState(flow, flow.value, c, 0)

    private fun state(flow: StateFlow<*>) = holder(flow).value

    private fun text(value: String) =
        TextKt.Text(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)

    private fun string(id: Int) = ResourceStrings.stringResource(id, c)

    private fun size(bytes: Long) = ByteSize(bytes).format(false, false, false, false)

    @Suppress("UNCHECKED_CAST")
    fun show() {
        var remembered = c.rememberedValue()
        if (remembered === Sentinels.EMPTY) {
            remembered = listOf(KoinInjection.resolve(HistoryViewModel::class.java, ScopeProviders.currentScope(c), null, c), LazyListState(),
                SizeProvider(0L), StateHelpers.mutableStateOf(true))
            c.updateRememberedValue(remembered)
        }
        val (vm, scroller, sizes, expanded) = remembered as List<*>
        vm as HistoryViewModel; scroller as LazyListState; sizes as SizeProvider; expanded as MutableState
        val dates = state(vm.dateUi) as HistoryRange
        val type = state(vm.listType) as ListType
        val days = state(vm.dailyUsage) as List<DayUsage>
        val apps = state(vm.appUsage) as List<AppUsageEntry>
        val hours = state(vm.hourUsage) as List<HourlyBucket>
        val activity = (c.consume(ViewLocals.LocalView) as View).context as Activity
        ComposeLayouts.column(c) {
            // The month/day row with the day chart's toggle, and the app list / hour list row.
            ComposeLayouts.row(c) { SwitchLambda(State(true), expanded, scroller, holder(vm.dateUi), vm, 5).invoke(SingleChoiceSegmentedButtonRowScope(c)) }
            ComposeLayouts.row(c) { SwitchLambda(activity, holder(vm.hourModeFlow), holder(vm.listType), vm, scroller, 6).invoke(SingleChoiceSegmentedButtonRowScope(c)) }
            // The day chart: CalendarDrawing lays the days out (CalendarLayout) and reports the largest
            // visible total, which scales each day's two parts.
            val scale = sizes.currentSize().coerceAtLeast(1L).toFloat()
            val selected = days.indexOfFirst { it.date == dates.date }
            val width = days.size * DAY + LABEL_ROOM
            if (expanded.value == true) ComposeLayouts.horizontalScroll(c) {
                ComposeLayouts.canvas(width, CHART_HEIGHT, { scope ->
                    CalendarDrawing(days, days.map { SeriesValue(0f) }, days.map { SeriesValue(it.first / scale) },
                        days.map { SeriesValue(it.second / scale) }, SeriesValue(0f), SeriesValue(selected * DAY.toFloat()), AXIS, WEEK_LABEL,
                        WEEK_START, FIRST, SECOND, false, CORNER, TextMeasurer(scope.textUnitToPx(TextUnits.sp(12)), AXIS),
                        State(DAY.toFloat()), sizes, c.scope).invoke(scope)
                }, { x -> vm.setDate(days[(x * width / DAY).toInt().coerceIn(days.indices)].date) }, c)
            }
            // The filter panel: the two queries, the list type, and the buttons that reset or save them.
            SettingsContent(FontFamily(), vm, activity, holder(vm.listType), vm.preferences, holder(vm.queries), holder(vm.settingsChanged))
                .invoke(ColumnScope.INSTANCE, c, 0)
            if (type == ListType.AppList) {
                // The bar chart of the apps (the first, the largest, is the full height), or "no usage detected".
                val density = c.consume(ViewLocals.LocalDensity) as Density
                ComposeLayouts.horizontalScroll(c) {
                    UsageListContent(apps.map { BucketEntry(it.app.label, BucketEntry.Size(it.usage.wifiBytes + it.usage.mobileBytes)) }, false, 0)
                        .invoke(BoxWithConstraintsScope(density, density.toPx(BAR_CHART_HEIGHT).toLong()), c, 0)
                }
                apps.forEachIndexed { i, entry ->
                    ComposeLayouts.listItem(entry.app.label, size(entry.usage.wifiBytes + entry.usage.mobileBytes),
                        { c.scope.launch { vm.openAppSettings(activity, i) } }, c)
                }
            } else if (hours.all { it.usage.wifiBytes + it.usage.mobileBytes == 0L }) {
                text(string(R.string.no_usage_detected))
            } else {
                for (hour in hours) {
                    ComposeLayouts.listItem("%02d:00–%02d:00".format(hour.startDate.hour, hour.endDate.hour),
                        size(hour.usage.wifiBytes + hour.usage.mobileBytes), { }, c)
                }
            }
        }
    }

    private companion object {
        const val DAY = 40
        const val LABEL_ROOM = 160
        const val CHART_HEIGHT = 240
        /** The bar chart's height in dp, its labels' 52 below the bars included. */
        const val BAR_CHART_HEIGHT = 200f
        val AXIS = Color.color(0xFF757575)
        val WEEK_LABEL = Color.color(0xFFFFFFFF)
        val WEEK_START = Color.color(0xFF9E9E9E)
        val FIRST = Color.color(0xFF3F51B5)
        val SECOND = Color.color(0xFF26A69A)
        /** The bars' corner radius, 4px by 4px. */
        val CORNER = 4f.toRawBits().toLong() shl 32 or 4f.toRawBits().toLong()
    }
}
