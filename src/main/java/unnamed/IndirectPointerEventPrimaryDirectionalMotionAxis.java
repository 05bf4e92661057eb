/*
 * Wraps a single int. Equality and hashing use only that value, and toString passes it to
 * HashCombiner.wrap with the class-name prefix and a closing parenthesis.
 */
package unnamed;

public final class IndirectPointerEventPrimaryDirectionalMotionAxis {
    public final int value;

    public IndirectPointerEventPrimaryDirectionalMotionAxis(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IndirectPointerEventPrimaryDirectionalMotionAxis) && value == ((IndirectPointerEventPrimaryDirectionalMotionAxis) obj).value;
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
