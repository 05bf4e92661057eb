package unnamed;

/**
 * Wraps one int. Equality and hashing use only value, so instances with equal ints are
 * interchangeable as keys.
 */
public final class IndirectPointerAxis {
    public final int value;

    public IndirectPointerAxis(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IndirectPointerAxis) && value == ((IndirectPointerAxis) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return HashCombiner.wrap(value, "IndirectPointerEventPrimaryDirectionalMotionAxis(value=", ")");
    }
}
