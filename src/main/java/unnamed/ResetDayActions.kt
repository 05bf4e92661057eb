package unnamed

/**
 * The monthly reset's handlers; [edit] takes a change of the edited plan. Made (plan,
 * edit), a picked day (Pair of the day) becomes the reset day; made (edit, plan),
 * the switch sets the rollover.
 */
class ResetDayActions private constructor(val plan: DataPlan, val edit: (Any?) -> Any, val rollover: Boolean) : (Any?) -> Any {
    constructor(plan: DataPlan, edit: (Any?) -> Any) : this(plan, edit, false)
    constructor(edit: (Any?) -> Any, plan: DataPlan) : this(plan, edit, true)

    override fun invoke(it: Any?): Any = edit.invoke(
        if (rollover) { plan: DataPlan -> plan.copy(recurring = it as Boolean) }
        else { plan: DataPlan -> plan.copy(startDate = plan.startDate.toLocalDateTime().withDayOfMonth(((it as Pair<*, *>).first as Long).toInt()).toStamp()) }
    )
}
