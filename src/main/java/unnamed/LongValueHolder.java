/*
 * Immutable holder for a single long value.
 */
package unnamed;

public final class LongValueHolder {
    public final long value;

    public LongValueHolder(long value) {
        this.value = value;
    }
}
