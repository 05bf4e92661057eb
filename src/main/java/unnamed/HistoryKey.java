/*
 * Singleton navigation key with no fields. Equality is by type alone, so every HistoryKey equals
 * INSTANCE, and its serializer is built lazily once.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class HistoryKey implements NavKey {
    public static final HistoryKey INSTANCE = new HistoryKey();
    /**
     * PUBLICATION mode may run the initializer on several racing threads, but only the first
     * result is published.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(14));

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof HistoryKey;
        }
    }

    @Override
    public int hashCode() {
        // A constant hash fits the type-only equality.
        return 819810177;
    }

    @Override
    public String toString() {
        return "HistoryKey";
    }
}
