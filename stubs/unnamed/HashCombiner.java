// Stand-in for the data-class hashCode step that adds a long field: (result + hash(value)) * multiplier.
package unnamed;

public final class HashCombiner {
    public static int combine(int result, int multiplier, long value) {
        return (result + Long.hashCode(value)) * multiplier;
    }
}
