// Stand-in for the default coroutine context of collectAsStateWithLifecycle (EmptyCoroutineContext).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContentConfig {
    public static final CoroutineContext DEFAULT = EmptyCoroutineContext.INSTANCE;
}
