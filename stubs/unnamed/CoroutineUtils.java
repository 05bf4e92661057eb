// Stand-in for lifecycle-runtime's LifecycleOwner.lifecycleScope.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineUtils {
    public static CoroutineScope getLifecycleScope(ComposeActivity activity) {
        return activity.lifecycleScope;
    }
}
