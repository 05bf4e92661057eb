// Stand-in for kotlin.collections.EmptyList.
package unnamed;

public final class EmptyList {
    public static final java.util.List EMPTY = kotlin.collections.CollectionsKt.emptyList();
}
