// Stand-in for lifecycle-compose's collectAsStateWithLifecycle: collected like collectAsState, in
// the activity's scope, which ends with the activity.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public final class Hooks {
    public static State collectAsStateWithLifecycle(Flow flow, Object initial, ComponentActivity lifecycle, LifecycleState minState, CoroutineContext context, Composer composer, int changed) {
        return StateCollectors.collectAsState(flow, initial, composer, changed);
    }
}
