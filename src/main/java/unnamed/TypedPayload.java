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

    public final int kind;

    public Object payload;

    public int size;

    public Object extra;

    /**
     * Kind 6 builds a key-to-index map and a key array for the indices in indexRange. The last
     * index is clamped to the final item. extra[k] holds the key of index size + k, so size is the
     * first index covered.
     */
    public TypedPayload(IndexRange indexRange, ItemContent content) {
        this.kind = 6;
        TypedPayload intervals = content.getIntervals();

        int min = indexRange.first;
        if (min < 0) {
            Logger.invalidValue("negative nearestRange.first");
        }
        // Clamps to the last item. For example, the range 5..20 over 12 items gives max 11, which
        // means 7 keys.
        int max = Math.min(indexRange.last, intervals.size - 1);
        // If the window is empty, this keeps an empty map and a zero-length key array, so getAt
        // returns null for every index.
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

        // Finds the interval that contains min. The loop then walks consecutive intervals until
        // one starts past max.
        int indexOfFirst = StatusBase.binarySearch(min, itemVector);

        Object[] objArr = (Object[]) this.extra;

        int i2 = ((GroupRange) itemVector.content[indexOfFirst]).start;
        while (i2 <= max) {
            GroupRange groupRange = (GroupRange) itemVector.content[indexOfFirst];
            Function1 keyFunction = groupRange.value.getKey();
            int i3 = groupRange.start;
            // Intersects the interval with min..max. For example, an interval with start 8 and
            // size 5 cut by the window 10..11 gives 10..11.
            int iMax = Math.max(min, i3);
            int iMin = Math.min(max, (groupRange.size + i3) - 1);
            if (iMax <= iMin) {
                int i4 = iMax;
                while (true) {
                    // The key function gets the index relative to the interval start. A missing
                    // function or a null key falls back to an IndexKey of the absolute index.
                    Object key = keyFunction == null ? null : keyFunction.apply(i4 - i3);
                    if (key == null) {
                        key = new IndexKey(i4);
                    }
                    keyIndexMap.put(i4, key);
                    objArr[i4 - this.size] = key;
                    if (i4 == iMin) {
                        break;
                    }
                    i4++;
                }
            }
            i2 += groupRange.size;
            indexOfFirst++;
        }
        this.payload = keyIndexMap;
    }

    /**
     * Appends an interval of i items starting at the current total. size is the running item
     * count, so intervals stay contiguous. A count of zero stores nothing, and a negative count is
     * reported.
     */
    public void addRange(int i, RangeValue rangeValue) {
        if (i < 0) {
            Logger.invalidArgument("size should be >=0");
        }
        if (i == 0) {
            return;
        }
        GroupRange groupRange = new GroupRange(this.size, i, rangeValue);
        this.size += i;
        ((ItemVector) this.payload).add(groupRange);
    }

    /**
     * Kind 8 only. The version code is size. extra must be a non-null String: null throws
     * NullPointerException with this message, and any other type fails the cast.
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
     * Returns the interval that contains i. The last hit is cached in extra, so repeated lookups
     * inside one interval skip the binary search.
     */
    public GroupRange findRange(int i) {
        if (i < 0 || i >= this.size) {
            Logger.indexOutOfBounds("Index " + i + ", size " + this.size);
        }
        GroupRange groupRange = (GroupRange) this.extra;
        if (groupRange != null) {
            int i2 = groupRange.start;
            if (i < groupRange.size + i2 && i2 <= i) {
                return groupRange;
            }
        }
        ItemVector itemVector = (ItemVector) this.payload;
        int index = StatusBase.binarySearch(i, itemVector);
        GroupRange groupRange2 = (GroupRange) itemVector.content[index];
        this.extra = groupRange2;
        return groupRange2;
    }

    public int indexOf(Object obj) {
        KeyIndexMap keyIndexMap = (KeyIndexMap) this.payload;
        int slot = keyIndexMap.findSlot(obj);
        if (slot >= 0) {
            return keyIndexMap.values[slot];
        }
        return -1;
    }

    /**
     * i is absolute. Indices outside the window give null rather than throwing.
     */
    public Object getAt(int i) {
        Object[] objArr = (Object[]) this.extra;

        int i2 = i - this.size;

        if (i2 < 0 || i2 >= objArr.length) {
            return null;
        }
        return objArr[i2];
    }

    // Builds a path string such as "$.name[0]['key']".
    public String buildPath() {
        // Kind 4 uses payload as per-depth descriptors, extra as per-depth element indices, and
        // size as the current depth, with -1 meaning empty.
        StringBuilder sb = new StringBuilder("$");
        // Because depth starts at -1, size + 1 entries are in use. An empty stack yields "$"
        // alone.
        int i = this.size + 1;
        for (int i2 = 0; i2 < i; i2++) {
            Object obj = ((Object[]) this.payload)[i2];
            if (obj instanceof Items) {
                Items items = (Items) obj;
                if (Equality.areEqual(items.getKind(), SlotKeys.LIST)) {
                    // A list index of -1 means no element has been entered yet, so nothing is
                    // appended.
                    if (((int[]) this.extra)[i2] != -1) {
                        sb.append("[");
                        sb.append(((int[]) this.extra)[i2]);
                        sb.append("]");
                    }
                } else {
                    int i3 = ((int[]) this.extra)[i2];
                    if (i3 >= 0) {
                        sb.append(".");
                        sb.append(items.getElementName(i3));
                    }
                }
            } else if (obj == SlotMarkers.DEBUG_INFO_DISABLED) {
                sb.append("[<debug info disabled>]");
            } else if (obj != SlotMarkers.SKIPPED_SEGMENT) {
                sb.append("['");
                sb.append(obj);
                sb.append("']");
            }
        }
        return sb.toString();
    }

    // Each group takes three longs; the third packs flags, child span, parent index and own index.
    public int insertGroup(int i, int i2, int i3, int i4, int i5, int i6, int i7, boolean z, boolean z2, boolean z3) {
        int i8 = i & 0x1ffffff;
        long[] jArr = (long[]) this.payload;
        int i9 = this.size;
        // Each group takes three longs. The old size is the offset of the new group and is the
        // return value.
        this.size = i9 + 3;
        int length = jArr.length;
        // payload and extra grow together to the same length, because shiftIndices uses extra as a
        // stack as deep as payload. For example, length 30 with size 33 grows to 60.
        if (length <= this.size) {
            int iMax = Math.max(length * 2, this.size);
            this.payload = Arrays.copyOf((long[]) this.payload, iMax);
            this.extra = Arrays.copyOf((long[]) this.extra, iMax);
        }
        long[] jArr2 = (long[]) this.payload;
        // The high 32 bits take i2. i3 is masked so that its sign bits do not overwrite them.
        jArr2[i9] = ((long) i2 << 32) | (i3 & 4294967295L);
        jArr2[i9 + 1] = ((long) i4 << 32) | (i5 & 4294967295L);
        int i10 = i6 & 0x1ffffff;
        // Bits 63, 62 and 61 hold z3, z2 and z, and bit 60 is set. Bits 50-59 hold the child span,
        // which starts at 0. Bits 25-49 hold the parent index and bits 0-24 hold the group's own
        // index.
        jArr2[i9 + 2] = ((long) (z3 ? 1 : 0) << 63) | ((long) (z2 ? 1 : 0) << 62) | ((long) (z ? 1 : 0) << 61)
                | 0x1000000000000000L | ((long) Math.min(0, 1023) << 50) | ((long) i10 << 25) | (i & 0x1ffffff);
        // A parent of -1 means a root group, so there is no parent to update.
        if (i6 == -1) {
            return i9;
        }
        if (i7 == -4) {
            Assertions.fail("Inserted child " + i8 + " without valid parent index");
        }
        int i11 = i7 + 2;
        long j = jArr2[i11];
        // The parent's third long must carry i6 as its own index.
        if (!((((int) j) & 0x1ffffff) == i10)) {
            Assertions.fail("Inserted child " + i8 + " without valid parent index or parent " + i10 + " not found");
        }
        // The span is counted in groups. For example, a parent at offset 6 and a child at offset
        // 15 give 3.
        int i12 = (i9 - i7) / 3;
        int unused = GroupLimits.value;
        // The mask clears only bits 50-59 before writing the span, which is capped at 1023.
        jArr2[i11] = (0xf003ffffffffffffL & j) | ((long) Math.min(i12, 1023) << 50);
        return i9;
    }

    // Open-addressing int-to-float map; Integer.MIN_VALUE marks an empty slot.
    public void putFloat(float f, int i) {
        // Integer.MIN_VALUE is reserved as the empty-slot marker.
        if (i == Integer.MIN_VALUE) {
            Preconditions.fail("Key cannot be NOT_PRESENT");
            return;
        }
        int[] keys = (int[]) this.payload;
        if (this.size > keys.length * 0.75f) {
            float[] fArr = (float[]) this.extra;
            this.payload = new int[keys.length * 2];
            for (int i2 = 0; i2 < ((int[]) this.payload).length; i2++) {
                ((int[]) this.payload)[i2] = Integer.MIN_VALUE;
            }
            this.extra = new float[keys.length * 2];
            // size restarts at zero because reinsertion counts every key again.
            this.size = 0;
            for (int i3 = 0; i3 < keys.length; i3++) {
                if (keys[i3] != Integer.MIN_VALUE) {
                    putFloat(fArr[i3], keys[i3]);
                }
            }
        }
        // Clearing the sign bit keeps the slot non-negative. For example, key -5 starts at
        // 2147483643 modulo the length.
        int length = (i & Integer.MAX_VALUE) % ((int[]) this.payload).length;
        int i4;
        while (true) {
            i4 = ((int[]) this.payload)[length];
            if (i4 == Integer.MIN_VALUE || i4 == i) {
                break;
            } else {
                length = (length + 1) % ((int[]) this.payload).length;
            }
        }
        // Only a new key raises size. An existing key has its value overwritten.
        if (i4 == Integer.MIN_VALUE) {
            this.size++;
        } else {
            float previous = ((float[]) this.extra)[length];
        }
        ((int[]) this.payload)[length] = i;
        ((float[]) this.extra)[length] = f;
    }

    // Open-addressing int-to-int map; Integer.MIN_VALUE marks an empty slot.
    public void putInt(int i, int i2) {
        if (i == Integer.MIN_VALUE) {
            Preconditions.fail("Key cannot be NOT_PRESENT");
            return;
        }
        int[] keys = (int[]) this.payload;
        if (this.size > keys.length * 0.75f) {
            int[] iArr = (int[]) this.extra;
            this.payload = new int[keys.length * 2];
            for (int i3 = 0; i3 < ((int[]) this.payload).length; i3++) {
                ((int[]) this.payload)[i3] = Integer.MIN_VALUE;
            }
            this.extra = new int[keys.length * 2];
            this.size = 0;
            for (int i4 = 0; i4 < keys.length; i4++) {
                if (keys[i4] != Integer.MIN_VALUE) {
                    putInt(keys[i4], iArr[i4]);
                }
            }
        }
        int length = (i & Integer.MAX_VALUE) % ((int[]) this.payload).length;
        int i5;
        while (true) {
            i5 = ((int[]) this.payload)[length];
            if (i5 == Integer.MIN_VALUE || i5 == i) {
                break;
            } else {
                length = (length + 1) % ((int[]) this.payload).length;
            }
        }
        if (i5 == Integer.MIN_VALUE) {
            this.size++;
        } else {
            int previous = ((int[]) this.extra)[length];
        }
        ((int[]) this.payload)[length] = i;
        ((int[]) this.extra)[length] = i2;
    }

    /**
     * Doubles the kind 4 path stack. New index slots start at -1, which means no element.
     */
    public void grow() {
        int length = this.size * 2;
        this.payload = Arrays.copyOf((Object[]) this.payload, length);
        int[] iArr = (int[]) this.extra;
        int[] iArr2 = new int[length];
        for (int i = 0; i < length; i++) {
            iArr2[i] = -1;
        }
        IntArrays.copyInto(iArr, iArr2, 0, 0, 14);
        this.extra = iArr2;
    }

    // Walks nested child groups, using extra as an explicit stack.
    public void shiftIndices(int i, int i2, int i3, long j) {
        // The child span is in bits 50-59. A span of zero means there are no children to shift.
        int i4 = ((int) (j >> 50)) & 1023;
        if (i4 <= 0) {
            return;
        }
        int unused = GroupLimits.value;
        long[] jArr = (long[]) this.payload;
        long[] jArr2 = (long[]) this.extra;
        int i5 = this.size;

        int i6 = i & 0x1ffffff;

        // A stack entry is the group word with its parent field (bits 25-49) replaced by the
        // offset where scanning starts.
        jArr2[0] = (j & ~0x3fffffe000000L) | ((long) i6 << 25);
        int i7 = 1;
        while (i7 > 0) {
            i7--;
            long j2 = jArr2[i7];

            int i8 = ((int) j2) & 0x1ffffff;
            int i12 = ((int) (j2 >> 25)) & 0x1ffffff;
            int i9 = 1023 & ((int) (j2 >> 50));
            // A span of 1023 is saturated, so the scan runs to the end of the table.
            int i11 = i9 == 1023 ? i5 : i9 * 3 + i12;

            if (i12 < 0) {
                return;
            }

            for (; i12 < i5 - 2 && i12 <= i11; i12 += 3) {
                long j3 = jArr[i12 + 2];
                // Only direct children shift, meaning entries whose parent field equals the popped
                // group's index.
                if ((((int) (j3 >> 25)) & 0x1ffffff) == i8) {
                    long j4 = jArr[i12];
                    long j5 = jArr[i12 + 1];
                    // Adds i2 to the high half and i3 to the low half of both longs. Each half
                    // wraps within 32 bits.
                    jArr[i12] = ((((int) j4) + i3) & 4294967295L) | ((long) (((int) (j4 >> 32)) + i2) << 32);
                    jArr[i12 + 1] = ((((int) j5) + i3) & 4294967295L) | ((long) (((int) (j5 >> 32)) + i2) << 32);
                    // Copies bit 63 into bit 60.
                    jArr[i12 + 2] = (((j3 >> 63) & 1L) << 60) | j3;
                    // A child that has its own span is pushed, so its children are scanned from
                    // the word after it.
                    if ((1023 & ((int) (j3 >> 50))) > 0) {
                        unused = GroupLimits.value;
                        jArr2[i7] = (j3 & ~0x3fffffe000000L) | ((long) ((i12 + 3) & 0x1ffffff) << 25);
                        i7++;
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
     * Kind 4 starts with 8 depth slots, all indices at -1, and depth -1, which is an empty path.
     */
    public TypedPayload(Config config) {
        this.kind = 4;
        this.payload = new Object[8];
        int[] iArr = new int[8];
        for (int i = 0; i < 8; i++) {
            iArr[i] = -1;
        }
        this.extra = iArr;
        this.size = -1;
    }

    /**
     * An empty change list is reported and then throws NullPointerException.
     */
    public TypedPayload(ArrayList arrayList, int i, MotionEvent motionEvent) {
        this.kind = 0;
        this.payload = arrayList;
        this.size = i;
        this.extra = motionEvent;
        if (arrayList.isEmpty()) {
            Preconditions.fail("changes cannot be empty");
            throw null;
        }
    }

    public TypedPayload(int i) {
        this.kind = i;
    }

    /**
     * Kind 5 is an interval list with room for 16 intervals and a total of 0 items.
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
