// Stand-in for koin-compose's koinInject/koinViewModel: resolves the class in the Koin scope.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;

public final class KoinInjection {
    public static Object resolve(Class type, KoinScope scope, Object qualifier, Composer composer) {
        return scope.scope.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }
}
