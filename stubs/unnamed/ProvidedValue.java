// Stand-in for Compose's ProvidableCompositionLocal (staticCompositionLocalOf).
package unnamed;

public final class ProvidedValue extends LocalKey {
    public ProvidedValue(int policy, ActionRunnable defaultFactory) {
        super(defaultFactory);
    }

    public ProvidedPair provides(Object value) {
        return new ProvidedPair(this, value);
    }
}
