// Stand-in for Compose's LazyListState as a scroll target.
package unnamed;

public interface ScrollTarget {
}
