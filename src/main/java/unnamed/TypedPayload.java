/*
 * Mutable holder whose payload, size and extra take a different shape for each kind its
 * constructor sets, with each method assuming one shape. Kind 5 keeps contiguous item intervals
 * appended by addRange and found by findRange, and the kind 6 constructor reads such intervals
 * from an ItemContent to key every index in a clamped range for indexOf and getAt. Kind 4 tracks a
 * descriptor path rendered by buildPath and widened by grow, and kind 8 feeds toBundle. The
 * bare-kind constructor leaves the fields unset for the packed group table of insertGroup and
 * shiftIndices or the int maps of putInt and putFloat.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

// Shared holder; the meaning of payload, size and extra depends on kind.
public final class TypedPayload {

    /**
     * Only toString branches on kind; the other methods cast payload and extra without checking
     * it, so calling one on a holder of another shape throws ClassCastException.
     */
    public final int kind;

    /**
     * KeyIndexMap for kind 6, interval ItemVector for kind 5, descriptor array for kind 4,
     * ComponentName for kind 8, change list for kind 0, Source for kind 1, or the long group table
     * or int key array.
     */
    public Object payload;

    /**
     * Window start for kind 6, item count for kind 5, path depth from -1 for kind 4, version code
     * for kind 8, used longs in the group table, or entry count in the maps.
     */
    public int size;

    /**
     * Window keys for kind 6, last found interval for kind 5, element indices for kind 4,
     * process-name suffix for kind 8, MotionEvent for kind 0, traversal stack for the group table,
     * or the maps' values.
     */
    public Object extra;

    /**
     * Builds a key window over first..last, with last clamped to the item count minus one; for
     * first 5, last 12 and 10 items the window is 5..9, extra gets 5 slots and size holds 5.
     */
    public TypedPayload(IndexRange indexRange, ItemContent content) {
        this.kind = 6;
        TypedPayload intervals = content.getIntervals();

        int min = indexRange.first;
        if (min < 0) {
            Logger.invalidValue("negative nearestRange.first");
        }
        int max = Math.min(indexRange.last, intervals.size - 1);
        // An empty window holds no keys, so getAt returns null for every index.
        if (max < min) {
            KeyIndexMap emptyMap = EmptyIntMap.INSTANCE;
            emptyMap.getClass();
            this.payload = emptyMap;
            this.extra = new Object[0];
            this.size = 0;
            return;
        }
        this.extra = new Object[max - min + 1];
        this.size = min;

        KeyIndexMap keyIndexMap = new KeyIndexMap((max - min) + 1);
        ItemVector itemVector = (ItemVector) intervals.payload;

        if (min < 0 || min >= intervals.size) {
            Logger.indexOutOfBounds("Index " + min + ", size " + intervals.size);
        }
        if (max < 0 || max >= intervals.size) {
            Logger.indexOutOfBounds("Index " + max + ", size " + intervals.size);
        }
        if (max < min) {
            Logger.invalidArgument("toIndex (" + max + ") should be not smaller than fromIndex (" + min + ")");
        }

        // Position of the interval that holds min, found by the same search findRange uses.
        int indexOfFirst = StatusBase.binarySearch(min, itemVector);

        Object[] keys = (Object[]) this.extra;

        // Walks intervals from there, relying on contiguity so each size added gives the next
        // start, and stops once one starts past max; intervals 0..3 and 4..9 with min 2 and max 6
        // yield 2..3, then 4..6.
        int intervalStart = ((GroupRange) itemVector.content[indexOfFirst]).start;
        while (intervalStart <= max) {
            GroupRange groupRange = (GroupRange) itemVector.content[indexOfFirst];
            Function1 keyFunction = groupRange.value.getKey();
            int start = groupRange.start;
            int from = Math.max(min, start);
            int to = Math.min(max, (groupRange.size + start) - 1);
            if (from <= to) {
                int index = from;
                while (true) {
                    // The key function receives the offset inside its interval, not the absolute
                    // index; a missing function or null key falls back to IndexKey(index), so
                    // every slot gets a non-null key.
                    Object key = keyFunction == null ? null : keyFunction.apply(index - start);
                    if (key == null) {
                        key = new IndexKey(index);
                    }
                    keyIndexMap.put(index, key);
                    keys[index - this.size] = key;
                    if (index == to) {
                        break;
                    }
                    index++;
                }
            }
            intervalStart += groupRange.size;
            indexOfFirst++;
        }
        this.payload = keyIndexMap;
    }

    /**
     * Appends an interval of count items starting at the current total. size is the running item
     * count, so intervals stay contiguous. A count of zero stores nothing, and a negative count is
     * reported.
     */
    public void addRange(int count, RangeValue rangeValue) {
        if (count < 0) {
            Logger.invalidArgument("size should be >=0");
        }
        if (count == 0) {
            return;
        }
        GroupRange groupRange = new GroupRange(this.size, count, rangeValue);
        this.size += count;
        ((ItemVector) this.payload).add(groupRange);
    }

    /**
     * For kind 8: the component comes from payload and the version code from size, which the
     * constructor sets to 1; extra must already hold the process-name suffix string, or
     * requireNonNull throws NullPointerException with that message.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("shizuku:user-service-arg-component", (ComponentName) this.payload);
        bundle.putBoolean("shizuku:user-service-arg-debuggable", false);
        bundle.putInt("shizuku:user-service-arg-version-code", this.size);
        bundle.putBoolean("shizuku:user-service-arg-daemon", true);
        bundle.putBoolean("shizuku:user-service-arg-use-32-bit-app-process", false);
        Object obj = this.extra;
        Objects.requireNonNull(obj, "process name suffix must not be null");
        bundle.putString("shizuku:user-service-arg-process-name", (String) obj);
        return bundle;
    }

    /**
     * Returns the interval that contains index. The last hit is cached in extra, so repeated lookups
     * inside one interval skip the binary search.
     */
    public GroupRange findRange(int index) {
        if (index < 0 || index >= this.size) {
            Logger.indexOutOfBounds("Index " + index + ", size " + this.size);
        }
        GroupRange groupRange = (GroupRange) this.extra;
        if (groupRange != null) {
            int start = groupRange.start;
            // Half-open test: an interval starting at 4 with size 6 covers 4..9, so index 10 falls
            // through to the search.
            if (index < groupRange.size + start && start <= index) {
                return groupRange;
            }
        }
        ItemVector itemVector = (ItemVector) this.payload;
        int position = StatusBase.binarySearch(index, itemVector);
        GroupRange groupRange2 = (GroupRange) itemVector.content[position];
        this.extra = groupRange2;
        return groupRange2;
    }

    /**
     * For kind 6: returns the absolute index stored for key, or -1 when findSlot reports no slot.
     */
    public int indexOf(Object key) {
        KeyIndexMap keyIndexMap = (KeyIndexMap) this.payload;
        int slot = keyIndexMap.findSlot(key);
        if (slot >= 0) {
            return keyIndexMap.values[slot];
        }
        return -1;
    }

    /**
     * index is absolute. Indices outside the window give null rather than throwing.
     */
    public Object getAt(int index) {
        Object[] keys = (Object[]) this.extra;

        // size holds the window start, so with start 5 index 7 reads keys[2].
        int offset = index - this.size;

        if (offset < 0 || offset >= keys.length) {
            return null;
        }
        return keys[offset];
    }

    // Builds a path string such as "$.name[0]['key']".
    public String buildPath() {
        StringBuilder sb = new StringBuilder("$");
        // size is the depth of the deepest entry and starts at -1, so a fresh holder renders just
        // "$".
        int count = this.size + 1;
        for (int depth = 0; depth < count; depth++) {
            Object descriptor = ((Object[]) this.payload)[depth];
            if (descriptor instanceof Items) {
                Items items = (Items) descriptor;
                if (Equality.areEqual(items.getKind(), SlotKeys.LIST)) {
                    // -1 marks a list position with no current element and adds nothing.
                    if (((int[]) this.extra)[depth] != -1) {
                        sb.append("[");
                        sb.append(((int[]) this.extra)[depth]);
                        sb.append("]");
                    }
                } else {
                    int elementIndex = ((int[]) this.extra)[depth];
                    if (elementIndex >= 0) {
                        sb.append(".");
                        sb.append(items.getElementName(elementIndex));
                    }
                }
            } else if (descriptor == SlotMarkers.DEBUG_INFO_DISABLED) {
                sb.append("[<debug info disabled>]");
            } else if (descriptor != SlotMarkers.SKIPPED_SEGMENT) {
                sb.append("['");
                sb.append(descriptor);
                sb.append("']");
            }
        }
        return sb.toString();
    }

    // Each group takes three longs; the third packs flags, child span, parent index and own index.
    public int insertGroup(int index, int i2, int i3, int i4, int i5, int parent, int parentOffset, boolean z, boolean z2, boolean z3) {
        int childIndex = index & 0x1ffffff;
        long[] oldGroups = (long[]) this.payload;
        int offset = this.size;
        // Reserves three longs; when the table would fill, both arrays grow to twice their length
        // or the needed size, whichever is larger, keeping the stack in extra as long as the
        // table.
        this.size = offset + 3;
        int length = oldGroups.length;
        if (length <= this.size) {
            int capacity = Math.max(length * 2, this.size);
            this.payload = Arrays.copyOf((long[]) this.payload, capacity);
            this.extra = Arrays.copyOf((long[]) this.extra, capacity);
        }
        long[] groups = (long[]) this.payload;
        // The low int is masked so a negative i3 or i5 cannot fill the high half with sign bits.
        groups[offset] = ((long) i2 << 32) | (i3 & 4294967295L);
        groups[offset + 1] = ((long) i4 << 32) | (i5 & 4294967295L);
        int parentIndex = parent & 0x1ffffff;
        // Bits 63, 62 and 61 hold z3, z2 and z, bit 60 is set, the child span in bits 50 to 59
        // starts at zero, bits 25 to 49 hold the parent index and bits 0 to 24 the own index.
        groups[offset + 2] = ((long) (z3 ? 1 : 0) << 63) | ((long) (z2 ? 1 : 0) << 62) | ((long) (z ? 1 : 0) << 61)
                | 0x1000000000000000L | ((long) Math.min(0, 1023) << 50) | ((long) parentIndex << 25) | (index & 0x1ffffff);
        // A parent of -1 marks a root group, so no parent word is updated.
        if (parent == -1) {
            return offset;
        }
        if (parentOffset == -4) {
            Assertions.fail("Inserted child " + childIndex + " without valid parent index");
        }
        int parentFlagsOffset = parentOffset + 2;
        long parentWord = groups[parentFlagsOffset];
        // The parent's third long must carry parent as its own index.
        if (!((((int) parentWord) & 0x1ffffff) == parentIndex)) {
            Assertions.fail("Inserted child " + childIndex + " without valid parent index or parent " + parentIndex + " not found");
        }
        // Span counts groups from the parent to this child; parentOffset 6 and offset 15 give 3.
        int span = (offset - parentOffset) / 3;
        // The mask clears only bits 50 to 59 before the new span goes in, capped at 1023, which
        // shiftIndices reads as reaching the table end.
        groups[parentFlagsOffset] = (0xf003ffffffffffffL & parentWord) | ((long) Math.min(span, 1023) << 50);
        return offset;
    }

    // Open-addressing int-to-float map; Integer.MIN_VALUE marks an empty slot.
    public void putFloat(float value, int key) {
        if (key == Integer.MIN_VALUE) {
            Preconditions.fail("Key cannot be NOT_PRESENT");
            return;
        }
        int[] keys = (int[]) this.payload;
        // Grows before inserting once the count exceeds three quarters of capacity, e.g. 13
        // entries in 16 slots; the table doubles, refills with the empty marker, and re-inserting
        // each old entry recounts size from zero. payload and extra must already be non-empty
        // matching arrays whose free key slots hold Integer.MIN_VALUE.
        if (this.size > keys.length * 0.75f) {
            float[] oldValues = (float[]) this.extra;
            this.payload = new int[keys.length * 2];
            for (int index = 0; index < ((int[]) this.payload).length; index++) {
                ((int[]) this.payload)[index] = Integer.MIN_VALUE;
            }
            this.extra = new float[keys.length * 2];
            this.size = 0;
            for (int index = 0; index < keys.length; index++) {
                if (keys[index] != Integer.MIN_VALUE) {
                    putFloat(oldValues[index], keys[index]);
                }
            }
        }
        // Clearing the sign bit keeps the slot non-negative; key -3 in 16 slots lands in slot 13.
        int slot = (key & Integer.MAX_VALUE) % ((int[]) this.payload).length;
        int existing;
        // Linear probing stops at an empty slot or the same key; the resize above keeps a slot
        // free, so the loop ends.
        while (true) {
            existing = ((int[]) this.payload)[slot];
            if (existing == Integer.MIN_VALUE || existing == key) {
                break;
            } else {
                slot = (slot + 1) % ((int[]) this.payload).length;
            }
        }
        // A new key raises size; an existing key keeps its slot and only its value is replaced.
        if (existing == Integer.MIN_VALUE) {
            this.size++;
        } else {
            float previous = ((float[]) this.extra)[slot];
        }
        ((int[]) this.payload)[slot] = key;
        ((float[]) this.extra)[slot] = value;
    }

    // Open-addressing int-to-int map; Integer.MIN_VALUE marks an empty slot.
    public void putInt(int key, int value) {
        if (key == Integer.MIN_VALUE) {
            Preconditions.fail("Key cannot be NOT_PRESENT");
            return;
        }
        int[] keys = (int[]) this.payload;
        if (this.size > keys.length * 0.75f) {
            int[] oldValues = (int[]) this.extra;
            this.payload = new int[keys.length * 2];
            for (int index = 0; index < ((int[]) this.payload).length; index++) {
                ((int[]) this.payload)[index] = Integer.MIN_VALUE;
            }
            this.extra = new int[keys.length * 2];
            this.size = 0;
            for (int index = 0; index < keys.length; index++) {
                if (keys[index] != Integer.MIN_VALUE) {
                    putInt(keys[index], oldValues[index]);
                }
            }
        }
        int slot = (key & Integer.MAX_VALUE) % ((int[]) this.payload).length;
        int existing;
        while (true) {
            existing = ((int[]) this.payload)[slot];
            if (existing == Integer.MIN_VALUE || existing == key) {
                break;
            } else {
                slot = (slot + 1) % ((int[]) this.payload).length;
            }
        }
        if (existing == Integer.MIN_VALUE) {
            this.size++;
        } else {
            int previous = ((int[]) this.extra)[slot];
        }
        ((int[]) this.payload)[slot] = key;
        ((int[]) this.extra)[slot] = value;
    }

    public void grow() {
        // New capacity is twice size, and new index slots start at -1, the marker buildPath treats
        // as no element.
        int length = this.size * 2;
        this.payload = Arrays.copyOf((Object[]) this.payload, length);
        int[] oldIndices = (int[]) this.extra;
        int[] indices = new int[length];
        for (int index = 0; index < length; index++) {
            indices[index] = -1;
        }
        IntArrays.copyInto(oldIndices, indices, 0, 0, 14);
        this.extra = indices;
    }

    // Walks nested child groups, using extra as an explicit stack.
    public void shiftIndices(int scanStart, int highDelta, int lowDelta, long group) {
        // The span in bits 50 to 59 counts child groups; zero means none, so nothing moves.
        int span = ((int) (group >> 50)) & 1023;
        if (span <= 0) {
            return;
        }
        long[] groups = (long[]) this.payload;
        long[] stack = (long[]) this.extra;
        int tableSize = this.size;

        int start = scanStart & 0x1ffffff;

        // Each stack entry reuses a group word with bits 25 to 49 replaced by the table offset to
        // scan from, keeping the group's own index in bits 0 to 24.
        stack[0] = (group & ~0x3fffffe000000L) | ((long) start << 25);
        int stackSize = 1;
        while (stackSize > 0) {
            stackSize--;
            long entry = stack[stackSize];

            int groupIndex = ((int) entry) & 0x1ffffff;
            int offset = ((int) (entry >> 25)) & 0x1ffffff;
            int entrySpan = 1023 & ((int) (entry >> 50));
            // Scanning stops span times three longs past the start, e.g. offset 9 with span 2
            // gives 15, or at the table end when the span is saturated at 1023.
            int limit = entrySpan == 1023 ? tableSize : entrySpan * 3 + offset;

            if (offset < 0) {
                return;
            }

            for (; offset < tableSize - 2 && offset <= limit; offset += 3) {
                long child = groups[offset + 2];
                if ((((int) (child >> 25)) & 0x1ffffff) == groupIndex) {
                    long first = groups[offset];
                    long second = groups[offset + 1];
                    // Adds highDelta to the high half and lowDelta to the low half of both longs.
                    // Each half wraps within 32 bits.
                    groups[offset] = ((((int) first) + lowDelta) & 4294967295L) | ((long) (((int) (first >> 32)) + highDelta) << 32);
                    groups[offset + 1] = ((((int) second) + lowDelta) & 4294967295L) | ((long) (((int) (second >> 32)) + highDelta) << 32);
                    // Copies bit 63 into bit 60 by OR, so bit 60 can be set here but never
                    // cleared.
                    groups[offset + 2] = (((child >> 63) & 1L) << 60) | child;
                    if ((1023 & ((int) (child >> 50))) > 0) {
                        // A child with its own children is pushed with the scan resuming just
                        // after it, so deeper levels get the same shift.
                        stack[stackSize] = (child & ~0x3fffffe000000L) | ((long) ((offset + 3) & 0x1ffffff) << 25);
                        stackSize++;
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return buildPath();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 4 starts with eight descriptor slots, every index at -1 and depth -1 for an empty path.
     */
    public TypedPayload(Config config) {
        this.kind = 4;
        this.payload = new Object[8];
        int[] indices = new int[8];
        for (int index = 0; index < 8; index++) {
            indices[index] = -1;
        }
        this.extra = indices;
        this.size = -1;
    }

    /**
     * Kind 0 needs a non-empty change list; an empty one is reported through Preconditions.fail
     * before throw null ends construction.
     */
    public TypedPayload(ArrayList changes, int i, MotionEvent motionEvent) {
        this.kind = 0;
        this.payload = changes;
        this.size = i;
        this.extra = motionEvent;
        if (changes.isEmpty()) {
            Preconditions.fail("changes cannot be empty");
            throw null;
        }
    }

    /**
     * Leaves payload, extra and size unset, so they must be assigned before any group-table or map
     * method runs.
     */
    public TypedPayload(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 5 starts with room for 16 intervals, zero items and no cached interval for findRange.
     */
    public TypedPayload() {
        this.kind = 5;
        this.payload = new ItemVector(0, new GroupRange[16]);
    }

    public TypedPayload(Source source) {
        this.kind = 1;
        this.payload = source;
    }

    public TypedPayload(ComponentName componentName) {
        this.kind = 8;
        this.size = 1;
        this.payload = componentName;
    }
}
