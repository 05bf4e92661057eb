package unnamed

/**
 * The plan screens' cards that PlanActionItems draws: the hint card, a card's header, a status card
 * (its icon, then "title: text") and the usage level.
 */
object PlanCards {
    @JvmStatic
    fun showHint(title: String, text: String, painter: Painter, color: Long, a: Any?, b: Any?, c: Any?, composer: Composer, changed: Int, defaults: Int) {
        Controls.column({ _, _ ->
            IconViews.icon(painter, null, null, color, composer, 0, 0)
            text(composer, title)
            text(composer, text)
        }, composer)
    }

    @JvmStatic
    fun showHeader(title: String, composer: Composer, changed: Int) = text(composer, title)

    @JvmStatic
    fun showStatusCard(trend: UsageTrend, color: Long, painter: Painter, title: String, tooltip: String?, value: AnnotatedString, composer: Composer, changed: Int, defaults: Int) {
        Controls.column({ _, _ ->
            IconViews.icon(painter, tooltip, null, color, composer, 0, 0)
            text(composer, "$title: $value")
        }, composer)
    }

    @JvmStatic
    fun showLevel(level: Int, color: Long, composer: Composer, changed: Int, defaults: Int) = text(composer, "$level%")
}

/** This week's usage: one line a day. */
object PlanList {
    @JvmStatic
    fun renderList(days: List<*>, modifier: Modifier?, composer: Composer, changed: Int) {
        for (day in days.filterIsInstance<WeekdayUsage>()) text(composer, "${day.label}: ${ByteSize(day.rxBytes + day.txBytes)}")
    }
}

/** A budget's amount in parts (number, decimals, unit), in SI units when [si]; [variant] 1 is the budget left today, 0 the daily share. */
class BudgetParts(val si: Boolean, val state: State, val variant: Int) : () -> Any? {
    override fun invoke(): Any? = ByteSize((state.value as Number).toLong()).toParts(false, false, false, si)
}
