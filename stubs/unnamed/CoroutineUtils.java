// Stand-in for lifecycle-runtime's LifecycleOwner.lifecycleScope (activities and services).
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineUtils {
    public static CoroutineScope getLifecycleScope(ComposeActivity activity) {
        return activity.lifecycleScope;
    }

    public static CoroutineScope getLifecycleScope(BaseService service) {
        return service.getLifecycleScope();
    }
}
