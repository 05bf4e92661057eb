// Stand-in for kotlin.enums.EnumEntries (an enum's entries as a list, with kotlin's count()).
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class UnitList extends ArrayList<Object> {
    public UnitList(Object[] entries) {
        super(Arrays.asList(entries));
    }

    public final int count() {
        return size();
    }
}
