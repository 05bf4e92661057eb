// Stand-in for koin-compose's currentKoinScope(): the started Koin's root scope.
package unnamed;

import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

public final class ScopeProviders {
    public static Scope currentScope(Composer composer) {
        return GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
    }
}
