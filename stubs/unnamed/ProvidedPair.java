// Stand-in for Compose's ProvidedValue: a composition local with the value given to it.
package unnamed;

public final class ProvidedPair {
    final ProvidedValue key;
    final Object value;

    ProvidedPair(ProvidedValue key, Object value) {
        this.key = key;
        this.value = value;
    }
}
