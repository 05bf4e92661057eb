// Stand-in for kotlin.collections' listOf(vararg).
package unnamed;

import java.util.List;

public final class CollectionIndices {
    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
