// Stand-in for kotlin's Lazy: a kotlin Lazy handed on.
package unnamed;

import kotlin.Lazy;

public final class SizeSerializer implements Lazy<Object> {
    private final Lazy<Object> lazy;

    SizeSerializer(Lazy<Object> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
