// Stand-in for Compose's ComposeUiNode setters: the measure policy sets the LinearLayout's
// orientation; locals, key hash and modifier are not kept by the views.
package unnamed;

import android.widget.LinearLayout;

public final class ComposeUiNode {
    public static final NodeSetter SetMeasurePolicy = (node, value) -> ((LinearLayout) node).setOrientation(((MeasurePolicy) value).orientation);
    public static final NodeSetter SetResolvedCompositionLocals = (node, value) -> { };
    public static final NodeSetter SetCompositeKeyHash = (node, value) -> { };
    public static final NodeSetter SetModifier = (node, value) -> { };

    // The remember keys of the row, column and box policies; the stand-in's policies keep none.
    public static final Object LAMBDA_KEY = null;
    public static final Object SECOND_LAMBDA_KEY = null;
    public static final Object ALTERNATE_KEY = null;
    public static final Object BOX_KEY = null;
}
