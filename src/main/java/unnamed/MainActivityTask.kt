package unnamed

import com.caltarel.trafficlight.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** MainActivity's tasks in its lifecycle scope: kind 0 (API 35 and newer) and kind 1. */
class MainActivityTask(private val activity: MainActivity, completion: Continuation<Unit>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 1 matches the stored plans to the phone's SIM subscriptions.
        if (kind == 1) (activity.secondDependency.value as SubscriptionSync).collectSubscriberIds()
    }
}
