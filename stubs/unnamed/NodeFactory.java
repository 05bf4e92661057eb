// Stand-in for Compose's layout-node factory: the view a node becomes.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface NodeFactory {
    ViewGroup create(Context context);
}
