// Stand-in for Compose's Constraints (hasBoundedHeight, maxHeight), packed here as the maximum height in px
// (Integer.MAX_VALUE when unbounded).
package unnamed;

public final class Constraints {
    public static boolean getHasBoundedHeight(long constraints) {
        return constraints != Integer.MAX_VALUE;
    }

    public static int getMaxHeight(long constraints) {
        return (int) constraints;
    }
}
