package unnamed;

/**
 * baseColor is set once at class load from ColorDefaults.baseColor.
 */
public abstract class DefaultColor {
    public static final long baseColor;

    static {
        baseColor = ColorDefaults.baseColor;
    }
}
