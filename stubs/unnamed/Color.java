// Stand-in for Compose's Color: colours as packed longs (ARGB in the high 32 bits; 16 is
// Color.Unspecified), with Color(argb), copy(alpha) and toArgb.
package unnamed;

public final class Color {
    public static final long UNSPECIFIED = 16L;

    public static long color(long argb) {
        return argb << 32;
    }

    public static long withAlpha(float alpha, long color) {
        if (Float.isNaN(alpha)) {
            return color;
        }
        long rgb = (color >>> 32) & 0xFFFFFFL;
        return color((long) Math.round(alpha * 255) << 24 | rgb);
    }

    static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public final long value;

    public Color(long value) {
        this.value = value;
    }
}
