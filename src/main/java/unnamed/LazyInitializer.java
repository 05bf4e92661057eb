/*
 * A Function0 that, on every invoke, builds a new kotlinx.serialization ObjectSerializer for the
 * HistoryKey singleton under the serial name "HistoryKey".
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ObjectSerializer;

/** Lazily built values; kind 14 is HistoryKey's serializer. */
public final class LazyInitializer implements Function0<Object> {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ObjectSerializer<>("HistoryKey", HistoryKey.INSTANCE);
    }
}
