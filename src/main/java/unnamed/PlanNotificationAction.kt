package unnamed

import kotlinx.coroutines.CoroutineScope

/** The plan-notification switch's handler (kind 2): sets the edited plan's notification flag. */
class PlanNotificationAction(
    val scope: CoroutineScope, val settingsStore: SettingsStore?, val settings: SettingsState?, val plan: DataPlan,
    val overshootState: State?, val edited: State, val kind: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        (edited as MutableState).value = (edited.value as DataPlan).copy(notification = it as Boolean)
        return Unit
    }
}
