// Stand-in for Compose's LazyListState: the index of the first item shown, which scrollTo sets.
package unnamed;

public final class LazyListState implements ScrollTarget {
    public int firstVisibleItemIndex;

    public void scrollTo(int index) {
        firstVisibleItemIndex = index;
    }
}
