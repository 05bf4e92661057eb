// Stand-in for Compose's TextStyle (not applied by the stand-in's TextViews).
package unnamed;

public final class TextStyle {
    public static final TextStyle DEFAULT = new TextStyle();

    public static TextStyle copy(TextStyle style, long color, long fontSize, Object fontWeight, Object fontStyle, long letterSpacing, long lineHeight, Object textAlign, int defaults) {
        return style;
    }
}
