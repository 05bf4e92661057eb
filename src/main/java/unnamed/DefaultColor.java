package unnamed;

/**
 * baseColor is set once at class load from Color.baseColor.
 */
public abstract class DefaultColor {
    public static final long baseColor;

    static {
        baseColor = Color.baseColor;
    }
}
