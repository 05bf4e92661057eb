package unnamed

import com.caltarel.trafficlight.R

/**
 * The Overview route's body: a choice of plan when there are several, then the selected plan's
 * usage (used of its size, its safety and usage level), its budget (today and daily) and this
 * week's usage by day, from PlanUsageModel. With no plan, nothing is shown.
 */
object OverviewContent {
    @JvmStatic
    fun content(c: Composer) {
        val dao = inject<DataPlanDao>(c)
        val model = inject<PlanUsageModel>(c)
        val flow = rememberIn(c) { createFlow(dao.database, arrayOf("dataplan"), PlanQuery(dao, null, 0)) }
        @Suppress("UNCHECKED_CAST")
        val plans = StateCollectors.collectAsState(flow, emptyList<DataPlan>(), c, 0).value as List<DataPlan>
        val index = rememberIn(c) { StateHelpers.newMutableState(0) }
        // MultiStepContinuation case 2: the plan at the index, or null when there is none.
        model.selection.value = plans.getOrNull(index.value as Int)
        if (plans.size > 1) {
            Controls.row({ _, _ ->
                plans.forEachIndexed { i, plan -> Controls.textButton({ index.value = i }, plan.carrierName.ifEmpty { "SIM ${plan.simIndex + 1}" }, c) }
            }, c)
        }
        val figures = StateCollectors.collectAsState(model.figures, null, c, 0).value as PlanFigures?
        if (figures == null || figures.plan != model.selection.value) return
        val plan = figures.plan
        fun text(value: String) = TextViews.text(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
        fun string(id: Int) = ResourceStrings.stringResource(id, c)
        Controls.column({ _, _ ->
            text(string(R.string.usage))
            text("${ByteSize(figures.used)} / ${plan.mainDataSize}")
            text("${string(R.string.safety)}: ${string(listOf(R.string.safe, R.string.neutral, R.string.unsafe)[figures.safety.ordinal])}")
            text("${figures.usageLevel}%")
        }, c)
        Controls.column({ _, _ ->
            text(string(R.string.budget))
            text("${string(R.string.today)}: ${ByteSize(figures.budget)}")
            text("${string(R.string.daily)}: ${ByteSize(figures.budgetToday)}")
        }, c)
        Controls.column({ _, _ ->
            text(string(R.string.this_week))
            for (day in figures.budgetWeek) text("${day.label}: ${ByteSize(day.rxBytes + day.txBytes)}")
        }, c)
    }
}
