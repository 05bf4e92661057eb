package unnamed

/** A bar of the usage chart: its rect and the network whose usage it shows. */
class UsageBar(@JvmField val bounds: Rect, @JvmField val networkType: NetworkAccount)

/**
 * The usage bar chart's layout, as ChartAxisDrawer reads it: one slot per label across the chart's
 * width (36sp short of the scope's, which leaves room for the unit label), the baseline 16sp above
 * the bottom (the labels sit below it), and each value's bar from the baseline up, the largest one
 * 16sp short of the top. [networks] holds each bar's network.
 */
class ChartModel(@JvmField val scope: DrawScope, labels: ArrayList<*>, values: ArrayList<*>, networks: List<*>, animated: Boolean) {
    @JvmField val binaryUnits = false
    @JvmField val labelTexts: ArrayList<*> = labels
    @JvmField val totals: ArrayList<*> = values
    @JvmField val geometry: ChartGeometry

    init {
        val width = scope.width - scope.textUnitToPx(TextUnits.sp(36))
        val baseline = scope.height - scope.textUnitToPx(TextUnits.sp(16))
        val top = scope.textUnitToPx(TextUnits.sp(16))
        val max = maxValue(values).coerceAtLeast(1L).toFloat()
        val step = if (labels.isEmpty()) width else width / labels.size
        val gap = scope.toPx(4f)
        val bars = ArrayList<UsageBar>()
        values.forEachIndexed { i, value ->
            val height = (baseline - top) * ((value as Number).toLong() / max)
            bars.add(UsageBar(Rect(i * step + gap, baseline - height, (i + 1) * step - gap, baseline), networks[i] as NetworkAccount))
        }
        geometry = ChartGeometry(baseline, width, labels, bars, ArrayList<Any>())
    }

    companion object {
        @JvmStatic fun maxValue(values: List<*>) = values.maxOfOrNull { (it as Number).toLong() } ?: 0L
    }
}
