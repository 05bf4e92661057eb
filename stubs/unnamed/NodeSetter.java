// Stand-in for one of Compose's ComposeUiNode setters: applies a value to the node's view.
package unnamed;

import android.view.ViewGroup;

public interface NodeSetter {
    void apply(ViewGroup node, Object value);
}
