// Stand-in for Compose's LayoutNode.Constructor: a layout node is a LinearLayout.
package unnamed;

import android.widget.LinearLayout;

public final class LayoutNode {
    public static final NodeFactory CONSTRUCTOR = LinearLayout::new;
}
