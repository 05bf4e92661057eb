// Stand-in for kotlin's List.getOrNull(index).
package unnamed;

import java.util.List;

public final class ListUtil {
    public static Object getOrNull(int index, List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }
}
