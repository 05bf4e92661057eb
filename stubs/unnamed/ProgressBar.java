// Stand-in for Material3's HorizontalDivider: a one-pixel-high grey View.
package unnamed;

import android.graphics.Color;
import android.view.View;

public final class ProgressBar {
    public static void divider(UiModifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        View line = composer.add(new View(composer.root.getContext()));
        line.setBackgroundColor(Color.LTGRAY);
        line.getLayoutParams().height = 1;
    }
}
