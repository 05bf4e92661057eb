package unnamed

/**
 * The monthly reset's handlers; [edit] takes a change of the edited plan. Made (plan,
 * edit), a picked day (DatePair of the day) becomes the reset day; made (edit, plan),
 * the switch sets the rollover.
 */
class ResetDayActions private constructor(val plan: DataPlan, val edit: UnaryFunction, val rollover: Boolean) : UnaryFunction {
    constructor(plan: DataPlan, edit: UnaryFunction) : this(plan, edit, false)
    constructor(edit: UnaryFunction, plan: DataPlan) : this(plan, edit, true)

    override fun invoke(it: Any?): Any = edit.invoke(
        if (rollover) { plan: DataPlan -> plan.copy(recurring = it as Boolean) }
        else { plan: DataPlan -> plan.copy(startDate = plan.startDate.toLocalDateTime().withDayOfMonth(((it as DatePair).first as Long).toInt()).toStamp()) }
    )
}
