// Stand-in for Material3's HorizontalDivider: a one-pixel-high grey View.
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public final class ProgressBar {
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        View line = composer.add(new View(composer.root.getContext()));
        line.setBackgroundColor(Color.LTGRAY);
        line.getLayoutParams().height = 1;
    }
    // Stand-in for a row of choices under a header: a horizontal LinearLayout around its content (header, weight and arrangement are not kept).
    public static void columnRow(Object header, Modifier modifier, float weight, SpacedArrangement arrangement, Object colors, ComposableLambda3 content, Composer composer, int changed, int defaults) {
        LinearLayout row = composer.push(new LinearLayout(composer.root.getContext()));
        row.setOrientation(LinearLayout.HORIZONTAL);
        content.invoke(null, composer, 0);
        composer.pop();
    }
}
