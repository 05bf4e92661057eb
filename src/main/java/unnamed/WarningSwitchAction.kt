package unnamed

import kotlinx.coroutines.CoroutineScope

/** The warning switches' handler: kind 1 sets the edited plan's budget warning, kind 2 its safety warning. */
class WarningSwitchAction(val scope: CoroutineScope, val edited: State, val kind: Int) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        val plan = edited.value as DataPlan
        (edited as MutableState).value = if (kind == 1) plan.copy(budgetWarning = it as Boolean) else plan.copy(safetyWarning = it as Boolean)
        return Unit
    }
}
