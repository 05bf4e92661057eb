// Stand-in for koin-compose's current Koin scope: koin-core-jvm's root scope.
package unnamed;

import org.koin.core.scope.Scope;

public final class KoinScope {
    final Scope scope;

    KoinScope(Scope scope) {
        this.scope = scope;
    }
}
