// Stand-in for Compose's TextStyle (not applied by the stand-in's TextViews).
package unnamed;

public final class TextAppearance {
    public static final TextAppearance DEFAULT = new TextAppearance();

    public static TextAppearance copy(TextAppearance style, long color, long fontSize, Object fontWeight, Object fontStyle, long letterSpacing, long lineHeight, Object textAlign, int defaults) {
        return style;
    }
}
