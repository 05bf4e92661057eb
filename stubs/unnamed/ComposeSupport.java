// Stand-in for Compose's rememberCoroutineScope: the composition's scope (the activity's).
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeSupport {
    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        return composer.scope;
    }
}
