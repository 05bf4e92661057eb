// Stand-in for Compose's rowMeasurePolicy: a horizontal layout (arrangement and alignment are not kept).
package unnamed;

import android.widget.LinearLayout;

public final class RowKt {
    public static MeasurePolicy rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new MeasurePolicy(LinearLayout.HORIZONTAL);
    }
}
