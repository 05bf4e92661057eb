package unnamed

/**
 * The monthly reset's handlers; [viewModel] takes a change of the edited plan. Made (settings,
 * viewModel), a picked day (Pair of the day) becomes the reset day; made (viewModel, settings),
 * the switch sets the rollover.
 */
class ResetDayActions private constructor(val settings: DataPlan, val viewModel: (Any?) -> Any, val rollover: Boolean) : (Any?) -> Any {
    constructor(settings: DataPlan, viewModel: (Any?) -> Any) : this(settings, viewModel, false)
    constructor(viewModel: (Any?) -> Any, settings: DataPlan) : this(settings, viewModel, true)

    override fun invoke(it: Any?): Any = viewModel.invoke(
        if (rollover) { plan: DataPlan -> plan.copy(recurring = it as Boolean) }
        else { plan: DataPlan -> plan.copy(startDate = plan.startDate.toLocalDateTime().withDayOfMonth(((it as Pair<*, *>).first as Long).toInt()).toStamp()) }
    )
}
