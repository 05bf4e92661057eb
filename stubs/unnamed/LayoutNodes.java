// Stand-in for Compose's ComposeUiNode setters: the measure policy sets the LinearLayout's
// orientation; locals, key hash and modifier are not kept by the views.
package unnamed;

import android.widget.LinearLayout;

public final class LayoutNodes {
    public static final NodeSetter SetContent = (node, value) -> ((LinearLayout) node).setOrientation(((MeasurePolicy) value).orientation);
    public static final NodeSetter SetLocalMap = (node, value) -> { };
    public static final NodeSetter SetCompositeKeyHash = (node, value) -> { };
    public static final NodeSetter SetModifier = (node, value) -> { };
}
