// Stand-in for kotlin's lazy(mode, initializer).
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class Cancellations {
    public static SizeSerializer lazy(LazyThreadSafetyMode mode, Function0<Object> initializer) {
        return new SizeSerializer(LazyKt.lazy(mode, initializer));
    }
}
