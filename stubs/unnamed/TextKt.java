// Stand-in for Material3's Text: a TextView with the text (the styling arguments are not applied).
package unnamed;

import android.widget.TextView;

public final class TextKt {
    public static void Text(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontFamily, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        composer.add(new TextView(composer.root.getContext())).setText(text);
    }
}
