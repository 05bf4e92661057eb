/*
 * A path segment whose value and string form are both "_root_"; every instance equals every other
 * and shares one constant hash code.
 */
package unnamed;

public final class RootPathSegment implements PathSegment {

    @Override
    public final String getValue() {
        return "_root_";
    }

    @Override
    public final String toString() {
        return "_root_";
    }

    @Override
    public final int hashCode() {
        return -1466499394;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RootPathSegment)) {
            return false;
        }
        return true;
    }
}
