// Stand-in for Room's createFlow, as the Java files call it.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Cancellations {
    /** block: the suspend (connection) -> result to re-run, typed loosely so Kotlin callers can pass one. */
    public static kotlinx.coroutines.flow.Flow createFlow(RoomDatabase db, String[] tables, Object block) {
        return RoomKt.createFlow(db, tables, (Function2) block);
    }
}
