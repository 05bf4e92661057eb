// Stand-in for Compose's Constraints (hasBoundedHeight, maxHeight), packed here as the maximum height in px
// (Integer.MAX_VALUE when unbounded).
package unnamed;

public final class ConstraintUtils {
    public static boolean isBounded(long constraints) {
        return constraints != Integer.MAX_VALUE;
    }

    public static int maxValue(long constraints) {
        return (int) constraints;
    }
}
