package unnamed;

public final class AndroidPointerIcon implements PointerIconSpec {
    public final int type;

    public AndroidPointerIcon(int type) {
        this.type = type;
    }

    /**
     * Equal only to an object whose class is exactly AndroidPointerIcon and whose type matches. hashCode
     * returns type to agree with this.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        Class clazz = other != null ? other.getClass() : null;

        if (AndroidPointerIcon.class.equals(clazz)) {
            other.getClass();

            AndroidPointerIcon that = (AndroidPointerIcon) other;
            if (this.type == that.type) {

                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {

        return type;
    }

    @Override
    public final String toString() {
        return TextFormat.surround(type, "AndroidPointerIcon(type=", ")");
    }
}
