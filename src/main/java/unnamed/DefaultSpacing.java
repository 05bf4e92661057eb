package unnamed;

/**
 * spacing is set once at class load from ColorDefaults.baseColor.
 */
public abstract class DefaultSpacing {
    public static final long spacing;

    static {
        spacing = ColorDefaults.baseColor;
    }
}
