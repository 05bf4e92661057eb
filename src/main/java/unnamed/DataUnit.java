package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Byte units, each one step of the base (1024 or 1000) above the one before. */
public enum DataUnit {
    B, KB, MB, GB, TB;

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /** Bytes in one of this unit: base to the power of the ordinal. */
    public final double factor(double base) {
        return Math.pow(base, ordinal());
    }
}
