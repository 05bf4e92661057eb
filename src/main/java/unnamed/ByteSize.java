/*
 * Holds a byte count and renders it as a readable size. The constructor scales the count by 1024
 * until it drops below 1024 or the last DataUnit is reached, then caches the scaled value, its
 * unit and a digit count. toParts rescales on its own with base 1000 or 1024, optionally in bits,
 * and returns the integer part, the decimal part and the unit suffix, which format joins. Equality
 * and hashing look only at bytes. The static helpers set an option to false when its mask bit is
 * set, then delegate.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;

// Represents a size in bytes with formatting utilities.
public final class ByteSize {
    /**
     * Every derived figure comes from this field, and it is the only one equals and hashCode
     * compare, so changing the public mutable fields below never affects equality.
     */
    public final long bytes;

    // The converted size value in the selected unit
    public double value;

    // The unit in which the size is expressed
    public DataUnit unit;

    // Optimal number of decimal places for display
    public int fractionDigits;

    // Creates a ByteSize from a byte count
    public ByteSize(long bytes) {
        this.bytes = bytes;
        double value = (double) bytes;
        int iter = 0;
        // This is a loop which finds the max unit that the input bytes can be properly expressed as
        while (value >= 1024 && iter < DataUnit.entries.size() - 1) {
            // Example: 1536 bytes is divided once, giving value 1.5 at entry index 1, while 1023
            // bytes stays at index 0 with value 1023.
            value /= 1024;
            iter++;
        }
        this.value = value;
        unit = (DataUnit) DataUnit.entries.get(iter);
        // Values of 10 or more, and any KB value, get no fraction digits; smaller values in other
        // units get one.
        fractionDigits = value >= 10 || unit == DataUnit.KB ? 0 : 1;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(bytes);
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof ByteSize) && bytes == ((ByteSize) o).bytes;
    }

    // Formats with the default options
    @Override
    public final String toString() {
        // Mask 8 only resets si to false, so toString is format with every option off: base 1024,
        // bytes rather than bits, and no per-second suffix.
        return formatWith$default(this, false, false, false, 8);
    }

    // Determines the most appropriate unit for the given byte count
    public final DataUnit unitFor(boolean si) {
        // Uses the constructor's scaling loop but with base 1000 when si is set; for 1000 bytes,
        // si gives index 1 while base 1024 leaves index 0.
        double base = si ? 1000.0 : 1024.0;
        double value = (double) bytes;
        int index = 0;
        EnumEntries units = DataUnit.entries;
        while (value >= base && index < units.size() - 1) {
            value /= base;
            index++;
        }
        return (DataUnit) units.get(index);
    }

    /**
     * Divides the raw count by the factor DataUnit reports for the chosen base, which gives this
     * size measured in unit o.
     */
    public final double bytesIn(DataUnit o, boolean si) {
        double base = si ? 1000.0 : 1024.0;
        return (double) bytes / o.factor(base);
    }

    /**
     * Rounds the scaled value up to a coarse step and converts it back to bytes: below 10 to the
     * next whole number, below 100 to the next ten, otherwise to the next hundred. So 3.2 becomes
     * 4, 47 becomes 50 and 230 becomes 300.
     */
    public final long roundedBytes(boolean si) {
        double multiplier = si ? 1000.0 : 1024.0;
        double value;
        // With si the value is rescaled by 1000 here; otherwise the cached base-1024 value from
        // the constructor is reused.
        if (si) {
            value = (double) bytes;
            int index = 0;
            while (value >= multiplier && index < DataUnit.entries.size() - 1) {
                value /= 1000;
                index++;
            }
        } else {
            value = this.value;
        }
        DataUnit unit = unitFor(si);
        double roundedValue;
        if (value < 10) {
            roundedValue = Math.ceil(value);
        } else if (value < 100) {
            roundedValue = Math.ceil(value / 10) * 10;
        } else {
            roundedValue = Math.ceil(value / 100) * 100;
        }
        // The unit comes from unitFor with the same base, and the product is truncated to a long.
        return (long) (roundedValue * unit.factor(multiplier));
    }

    // Formats this value with the selected options
    public final String format(boolean alwaysDecimal, boolean perSecond, boolean bits, boolean si) {
        Triple parts = toParts(alwaysDecimal, perSecond, bits, si);
        return "" + parts.getFirst() + parts.getSecond() + " " + parts.getThird();
    }

    public final Triple toParts(boolean alwaysDecimal, boolean perSecond, boolean bits, boolean si) {
        double base = si ? 1000.0 : 1024.0;

        // The cast applies before the multiply, so the bits conversion is done in double and
        // cannot overflow a long.
        double value = (double) this.bytes * (bits ? 8 : 1);
        int iter = 0;
        // The loop divides once before it tests, so iter is at least 1 and a count below the base
        // becomes a fraction of the first unit; 500 bytes at base 1024 gives about 0.49 at index
        // 1.
        while (true) {
            value /= base;
            iter++;
            if (value < base) break;
            if (iter >= DataUnit.entries.size() - 1) break;
        }

        // Near the top of a unit the value is promoted, at 1000 for base 1024 and at 999 for base
        // 1000. Example: 1,048,000 / 1024 = 1023.4, which is at least 1000, so when a larger unit
        // exists it becomes 1.0 of that unit.
        double borderTop = si ? base - 1 : 1000.0;

        if (value >= borderTop && iter < DataUnit.entries.size() - 1) {
            value = 1.0;
            iter += 1;
        }

        DataUnit unit = (DataUnit) DataUnit.entries.get(iter);

        int fractionDigits = !alwaysDecimal && (value >= 10 || unit == DataUnit.KB) ? 0 : 1;

        // avoid scientific notation being appended for extremely small numbers by
        // using BigDecimal#toPlainString instead of relying on Double#toString

        String string;
        BigDecimal bd = new BigDecimal(String.valueOf(value));
        string = bd.toPlainString();

        List list = StringsKt.split(string, new String[]{"."}, false, 0);

        String dec = (String) CollectionsKt.getOrNull(list, 1);
        // substring truncates rather than rounds, so with one digit 1.96 shows as "1.9"; with zero
        // digits the fraction is dropped.
        String decimals = dec != null ? dec.substring(0, fractionDigits) : "";
        // A nonzero count still below one unit at the first step shows as "<1" instead of "0",
        // while a zero count keeps its own "0".
        String integerPart = this.bytes != 0 && value < 1 && iter == 1 ? "<1" : (String) list.get(0);
        String decimal = !decimals.isEmpty() ? "." + decimals : "";
        // In bit mode every upper-case B in the unit name becomes b, so KB reads as Kb.
        String name = bits ? StringsKt.replace(unit.name(), "B", "b", false) : unit.name();
        String unitSuffix = name + (perSecond ? "/s" : "");

        return new Triple(integerPart, decimal, unitSuffix);
    }

    public static Triple toPartsDefault(
            ByteSize size,
            boolean bits, boolean si, int mask
    ) {
        // Only bit 4 is honored here; alwaysDecimal and perSecond are always false.
        if ((mask & 4) != 0) {
            bits = false;
        }
        return size.toParts(false, false, bits, si);
    }

    public static String formatWith$default(
            ByteSize size,
            boolean perSecond, boolean bits, boolean si, int mask
    ) {
        if ((mask & 2) != 0) {
            perSecond = false;
        }
        if ((mask & 4) != 0) {
            bits = false;
        }
        if ((mask & 8) != 0) {
            si = false;
        }
        return size.format(false, perSecond, bits, si);
    }

    /**
     * Only the third slot holds a serializer. With PUBLICATION mode, concurrent first reads may
     * each build one, but all of them see a single published value.
     */
    public static final Lazy[] SERIALIZERS = new Lazy[]{
            null,
            null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(29)),
            null
    };

    public static final DataSizeCompanion Companion = new DataSizeCompanion();

    public ByteSize(int seen, long bytes, double value, DataUnit unit, int fractionDigits) {
        // seen is a bit set of the fields found in the input; all four bits of 0xF must be set, or
        // a missing-field exception is raised.
        if ((seen & 0xF) != (0xF)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, DataSizeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.bytes = bytes;
        this.value = value;
        this.unit = unit;
        this.fractionDigits = fractionDigits;
        // The stored unit is always recomputed from the byte count
        double scaled = (double) bytes;
        int iter = 0;
        while (scaled >= 1024 && iter < DataUnit.entries.size() - 1) {
            scaled /= 1024;
            iter++;
        }
        this.value = scaled;
        this.unit = (DataUnit) DataUnit.entries.get(iter);
        this.fractionDigits = scaled >= 10 || this.unit == DataUnit.KB ? 0 : 1;
    }


}
