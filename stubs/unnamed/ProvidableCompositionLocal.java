// Stand-in for Compose's ProvidableCompositionLocal (staticCompositionLocalOf).
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The policy argument is ignored; only the default factory is kept.
 */
public final class ProvidableCompositionLocal extends CompositionLocal {
    public ProvidableCompositionLocal(int policy, Function0 defaultFactory) {
        super(defaultFactory);
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
