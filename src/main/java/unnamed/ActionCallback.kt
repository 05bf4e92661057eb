package unnamed

import org.koin.core.component.get

/** The permission request's result (kind 17): publishes whether notifications may now be posted. */
class ActionCallback(val kind: Int) : (Any?) -> Any, ScopeAware {
    override fun invoke(it: Any?): Any {
        get<NotificationPermission>().granted.value = it as Boolean
        return Unit
    }
}
