// Stand-in for Compose's ProvidableCompositionLocal (staticCompositionLocalOf).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProvidedValue extends LocalKey {
    public ProvidedValue(int policy, Function0 defaultFactory) {
        super(defaultFactory);
    }

    public ProvidedPair provides(Object value) {
        return new ProvidedPair(this, value);
    }
}
