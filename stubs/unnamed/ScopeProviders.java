// Stand-in for koin-compose's currentKoinScope(): the started Koin's root scope.
package unnamed;

import org.koin.core.context.GlobalContext;

public final class ScopeProviders {
    public static KoinScope currentScope(Composer composer) {
        return new KoinScope(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());
    }
}
