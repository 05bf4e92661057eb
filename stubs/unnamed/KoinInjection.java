// Stand-in for koin-compose's koinInject/koinViewModel: resolves the class in the Koin scope.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.scope.Scope;

public final class KoinInjection {
    public static Object resolve(Class type, Scope scope, Object qualifier, Composer composer) {
        return scope.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }
}
