package unnamed

import kotlinx.coroutines.CoroutineScope

/** The day chart's layout (CalendarLayout): the axis height, the chart's width, the days, their bars and the month labels. */
class ChartGeometry(@JvmField val height: Float, @JvmField val width: Float, @JvmField val days: List<*>,
                    @JvmField val bars: ArrayList<*>, @JvmField val monthLabels: ArrayList<*>)

/** A day's bar: its rect and the share of it that the first query fills from the bottom. */
class BarSegment(@JvmField val rect: Rect, @JvmField val fraction: Float)

/** A month label at x position; kind -1 before the visible area, 1 past it, 0 inside it. */
class MonthLabel(@JvmField val label: String, @JvmField val position: Float, @JvmField val kind: Int)

/** An animated value of the day chart. */
class SeriesValue(value: Float) {
    @JvmField val animation = Animatable(value)
}

/** Shows (1) or hides (0) a day's bar as the chart's layout finds it in or out of view. */
class BarVisibility(kind: Int, scope: CoroutineScope?, private val series: List<*>) {
    fun setVisible(index: Int, visible: Boolean) = (series[index] as SeriesValue).animation.snapTo(if (visible) 1f else 0f)
}

/** The chart's scale: the largest visible day's total, rounded as the axis shows it. */
class SizeProvider(initial: Long) {
    private val state = StateHelpers.mutableStateOf(initial)

    fun currentSize() = state.value as Long

    fun set(value: Long) = state.setValue(value)
}

/** Takes the largest visible total that the chart's layout reports as the chart's scale. */
class ScaleUpdater(private val si: Boolean, private val sizeProvider: SizeProvider, kind: Int) {
    fun onMaxChanged(max: Long) = sizeProvider.set(ByteSize(max).roundedBytes(si))
}

/** The usage chart's slot width: the width shared by the days (ChartAxisDrawer). */
val ChartGeometry.barWidth get() = if (days.isEmpty()) width else width / days.size
