// Stand-in for Compose's LazyListScope: collects the items that lazyColumn shows.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyListScope {
    final List<ComposableLambda3> items = new ArrayList<>();

    public void item(Object key, Object contentType, ComposableLambda3 content) {
        items.add(content);
    }
}
