package unnamed

import com.caltarel.trafficlight.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** MainActivity's task kind 9 in its lifecycle scope. */
class SuspendTask(private val activity: MainActivity, completion: Continuation<Unit>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
