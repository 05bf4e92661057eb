// Stand-in for Compose's ProvidableCompositionLocal: a composition local with the value given to it.
package unnamed;

public final class ProvidedValue {
    final ProvidableCompositionLocal key;
    final Object value;

    ProvidedValue(ProvidableCompositionLocal key, Object value) {
        this.key = key;
        this.value = value;
    }
}
