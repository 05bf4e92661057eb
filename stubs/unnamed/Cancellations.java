// Stand-in for kotlin's lazy(mode, initializer) and Room's createFlow, as the Java files call them.
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Cancellations {
    public static SizeSerializer lazy(LazyThreadSafetyMode mode, Function0<Object> initializer) {
        return new SizeSerializer(LazyKt.lazy(mode, initializer));
    }

    public static LazyHolder lazyOf(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyHolder(initializer);
    }

    /** block: the suspend (connection) -> result to re-run, typed loosely so Kotlin callers can pass one. */
    public static kotlinx.coroutines.flow.Flow createFlow(RoomDatabase db, String[] tables, Object block) {
        return RoomKt.createFlow(db, tables, (Function2) block);
    }
}
