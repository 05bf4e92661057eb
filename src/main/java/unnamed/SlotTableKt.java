/*
 * Helpers for a slot table kept as flat int arrays and sorted anchor lists: anchor search, node
 * counts, data-index updates and error raising.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import kotlin.jvm.internal.Intrinsics;

public abstract class SlotTableKt {

    public static final SlotComposition checkComposition(SlotComposition composition) {
        SlotComposition checked = composition instanceof SlotComposition ? composition : null;
        if (checked != null) {
            return checked;
        } else {
            // A non-null composition always passes the check above, so only null reaches this
            // failure path.
            ComposeErrors.fail("Inconsistent composition");
            Preconditions.reportError();
            return null;
        }
    }

    public static final int searchInsertion(ArrayList anchors, int location, int size) {
        int index = binarySearch(anchors, location, size);
        // Turns a miss into its insertion point. Example: anchors at 2, 5 and 9 with location 6
        // give -3 from binarySearch, which becomes 2.
        return index >= 0 ? index : -(index + 1);
    }

    public static final int binarySearch(ArrayList anchors, int location, int size) {
        int high = anchors.size() - 1;
        int low = 0;

        while (low <= high) {
            // Parses as (low + high) >>> 1; the unsigned shift keeps the midpoint correct even if
            // the sum overflows.
            int mid = low + high >>> 1;
            int pivot = ((Anchor)anchors.get(mid)).location;
            int adjusted = pivot;
            // Negative anchor locations are counted from the end of the table
            if (pivot < 0) {
                // Example: pivot -3 with size 10 compares as 7. The list must be sorted by these
                // adjusted locations.
                adjusted = pivot + size;
            }

            int comp = Intrinsics.compare(adjusted, location);
            if (comp < 0) {
                low = mid + 1;
            } else {
                if (comp <= 0) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return -(low + 1);
    }

    public static final int getNodeCount(int[] groups, int arrayIndex) {
        // Each group takes five ints. The count at offset 4 is added to bitCount(aux >> 28) from
        // offset 1, so aux 0x30000000 adds 2.
        int index = arrayIndex * 5;
        int groupInfo = groups[index + 4];
        int aux = groups[index + 1];
        int extraCount = Integer.bitCount(aux >> 28);
        return groupInfo + extraCount;
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final void setDataIndex(int[] groups, int index, int value) {
        int slot = index * 5 + 1;
        // -67108864 is 0xFC000000, so the top six bits of the slot are kept and the low 26 come
        // from value. value must therefore fit in 26 bits.
        groups[slot] = value | groups[slot] & -67108864;
    }
}
