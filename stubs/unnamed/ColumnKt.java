// Stand-in for Compose's columnMeasurePolicy: a vertical layout (arrangement and alignment are not kept).
package unnamed;

import android.widget.LinearLayout;

public final class ColumnKt {
    public static MeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new MeasurePolicy(LinearLayout.VERTICAL);
    }
}
