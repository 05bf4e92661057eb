// Stand-in for Compose's rememberBoxMeasurePolicy: the box's node stacks its children (alignment is not kept).
package unnamed;

import android.widget.LinearLayout;

public final class Boxes {
    public static MeasurePolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy(LinearLayout.VERTICAL);
    }
}
