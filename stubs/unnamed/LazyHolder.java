// Stand-in for kotlin's synchronized Lazy, built from an initializer.
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyHolder implements kotlin.Lazy {
    private final kotlin.Lazy lazy;

    public LazyHolder(Function0 initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }

    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
