package unnamed

import kotlin.jvm.internal.Ref

/**
 * The Overview route's body: a choice of plan when there are several, then the selected plan's
 * used amount of its size, then PlanActionItems' cards of its usage (safety and usage level), its
 * budget (today and daily) and this week's usage by day, from PlanUsageModel. With no plan, nothing is shown.
 */
object OverviewContent {
    @JvmStatic
    fun content(c: Composer) {
        val dao = inject<DataPlanDao>(c)
        val model = inject<PlanUsageModel>(c)
        val flow = rememberIn(c) { createFlow(dao.database, arrayOf("dataplan"), PlanQuery(dao, null, 0)) }
        @Suppress("UNCHECKED_CAST")
        val plans = StateCollectors.collectAsState(flow, emptyList<DataPlan>(), c, 0).value as List<DataPlan>
        val index = rememberIn(c) { StateHelpers.mutableStateOf(0) }
        // MultiStepContinuation case 2: the plan at the index, or null when there is none.
        model.selection.value = plans.getOrNull(index.value as Int)
        if (plans.size > 1) {
            Controls.row({ _, _ ->
                plans.forEachIndexed { i, plan -> Controls.textButton({ index.value = i }, plan.carrierName.ifEmpty { "SIM ${plan.simIndex + 1}" }, c) }
            }, c)
        }
        val figures = StateCollectors.collectAsState(model.figures, null, c, 0).value as PlanFigures?
        if (figures == null || figures.plan != model.selection.value) return
        text(c, "${ByteSize(figures.used)} / ${figures.plan.mainDataSize}")
        // The usage (status and level), budget (today and daily) and this-week cards.
        for (kind in 19..21) PlanActionItems(kind).invoke(CardScope(), c, 0)
        // This week's usage by day in ChartAxisDrawer's bar chart (each bar mobile data, at full width).
        val week = figures.budgetWeek
        ComposeLayouts.canvas(CHART_WIDTH, CHART_HEIGHT, { scope ->
            ChartAxisDrawer(ArrayList(week.map { it.label }), ArrayList(week.map { it.rxBytes + it.txBytes }), week.map { NetworkAccount.Mobile },
                false, ArrayList<Any>(), Ref.LongRef(), Ref.LongRef(), AXIS, CORNER, MOBILE, MOBILE, week.map { SeriesValue(0f) }).invoke(scope)
        }, { }, c)
    }

    private const val CHART_WIDTH = 640
    private const val CHART_HEIGHT = 240
    private val AXIS = Color.color(0xFF757575)
    private val MOBILE = Color.color(0xFF3F51B5)
    private val CORNER = 4f.toRawBits().toLong() shl 32 or 4f.toRawBits().toLong()
}
