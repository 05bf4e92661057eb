package unnamed

import com.caltarel.trafficlight.R

/** The interval editor's field (kind 5): the number of days of a plan's period; [edit] takes a change of the edited plan. */
class IntervalField(val kind: Int, val edit: (Any?) -> Any, val plan: DataPlan) : ComposableLambda3 {
    override fun invoke(arg: Any?, composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        Controls.textField(plan.intervalMultiplier.toString(), ResourceStrings.stringResource(R.string.day, c), { value ->
            value.toString().toIntOrNull()?.let { n -> edit.invoke { plan: DataPlan -> plan.copy(intervalMultiplier = n) } }
        }, c)
        return Unit
    }
}
