/*
 * Immutable record of a data plan extra: an amount and unit, usage so far, start and expiry
 * stamps, an id and an expired flag. Deserialization enters through the seen0 constructor, where
 * each bit of seen0 marks a field present in the input and missing optional fields take defaults.
 * Other code builds instances with the full constructor, with the mask constructor that draws a
 * random id, or with copy, which can change usage and the expired flag. Equality covers all seven
 * fields.
 */
package unnamed;

import java.util.UUID;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class DataPlanExtra {
    public static final CompanionSerializerHolder Companion = new CompanionSerializerHolder();
    /**
     * Holds one lazily built serializer per field in declaration order, and only slot 1, the unit,
     * has one. PUBLICATION mode lets concurrent first reads each build a serializer, but all of
     * them use the first one published.
     */
    public static final Lazy[] childSerializers;
    public final ByteSize dataAmount;
    public final DataUnit unit;
    public final long dataUsed;
    public final long startStamp;
    public final long expiryStamp;
    public final String id;
    public final boolean expired;

    static {
        SerializerFactory unitSerializer = new SerializerFactory(25);
        childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, unitSerializer), null, null, null, null, null};
    }
    public DataPlanExtra(int seen0, ByteSize dataAmount, DataUnit unit, long dataUsed, long startStamp, long expiryStamp, String id, boolean expired) {
        // 0x19 holds bits 1, 8 and 16, so dataAmount, startStamp and expiryStamp are required.
        // Example: seen0 = 0x19 gives unit GB, dataUsed 0, a fresh random id and expired false.
        // seen0 = 0x11 fails because the startStamp bit 8 is missing.
        if (25 != (seen0 & 0x19)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 25, ExtraSerializer.INSTANCE.getDescriptor());
            // Ends the branch so it cannot fall through to the field assignments.
            throw null;
        } else {
            this.dataAmount = dataAmount;
            if ((seen0 & 2) == 0) {
                this.unit = DataUnit.GB;
            } else {
                this.unit = unit;
            }

            if ((seen0 & 4) == 0) {
                this.dataUsed = 0L;
            } else {
                this.dataUsed = dataUsed;
            }

            this.startStamp = startStamp;
            this.expiryStamp = expiryStamp;
            if ((seen0 & 0x20) == 0) {
                // Every decode without an id draws a new UUID, so two decodes of the same id-less
                // input give unequal objects.
                this.id = UUID.randomUUID().toString();
            } else {
                this.id = id;
            }

            if ((seen0 & 0x40) == 0) {
                this.expired = false;
            } else {
                this.expired = expired;
            }

        }
    }

    public DataPlanExtra(ByteSize dataAmount, DataUnit unit, long dataUsed, long startStamp, long expiryStamp, String id, boolean expired) {
        // A null unit throws NullPointerException before any field is set.
        unit.getClass();
        this.dataAmount = dataAmount;
        this.unit = unit;
        this.dataUsed = dataUsed;
        this.startStamp = startStamp;
        this.expiryStamp = expiryStamp;
        this.id = id;
        this.expired = expired;
    }

    public DataPlanExtra(ByteSize dataAmount, DataUnit unit, long dataUsed, long startStamp, long expiryStamp, int mask) {
        // Bit 4 of mask forces dataUsed to 0 whatever is passed. Example: mask 4 with dataUsed 500
        // stores 0. The id is always a new random UUID and expired starts false.
        this(dataAmount, unit, (mask & 4) != 0 ? 0L : dataUsed, startStamp, expiryStamp, UUID.randomUUID().toString(), false);
    }

    /**
     * Keeps amount, unit, stamps and id from extra. The dataUsed argument is used unless bit 4 is
     * set, which keeps the old usage. expired becomes true unless bit 0x40 is set, which keeps the
     * old flag. Example: mask 0 gives the new usage and expired true, while mask 0x44 gives a
     * field-for-field copy.
     */
    public static DataPlanExtra copy(DataPlanExtra extra, long dataUsed, int mask) {
        ByteSize dataAmount = extra.dataAmount;
        DataUnit unit = extra.unit;
        if ((mask & 4) != 0) {
            dataUsed = extra.dataUsed;
        }

        long startStamp = extra.startStamp;
        long expiryStamp = extra.expiryStamp;
        String id = extra.id;
        boolean expired = true;
        if ((mask & 0x40) != 0) {
            expired = extra.expired;
        }

        // Null checks on the values passed to the full constructor; a null throws
        // NullPointerException.
        dataAmount.getClass();
        unit.getClass();
        id.getClass();
        return new DataPlanExtra(dataAmount, unit, dataUsed, startStamp, expiryStamp, id, expired);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DataPlanExtra)) {
            return false;
        } else {
            DataPlanExtra that = (DataPlanExtra)other;
            if (!Intrinsics.areEqual(this.dataAmount, that.dataAmount)) {
                return false;
            } else if (this.unit != that.unit) {
                return false;
            } else if (this.dataUsed != that.dataUsed) {
                return false;
            } else if (this.startStamp != that.startStamp) {
                return false;
            } else if (this.expiryStamp != that.expiryStamp) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else {
                return this.expired == that.expired;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, with dataAmount contributing through its
        // bytes.
        int result = Long.hashCode(this.dataAmount.bytes);
        result = (result * 31 + this.unit.hashCode()) * 31;
        result = HashCombiner.combine(result, 31, this.dataUsed);
        result = HashCombiner.combine(result, 31, this.startStamp);
        result = HashCombiner.combine(result, 31, this.expiryStamp);
        result = (this.id.hashCode() + result) * 31;
        return Boolean.hashCode(this.expired) + result;
    }

    @Override
    public final String toString() {
        return "DataPlanExtra(dataAmount=" + this.dataAmount + ", unit=" + this.unit + ", dataUsed=" + this.dataUsed + ", startStamp=" + this.startStamp + ", expiryStamp=" + this.expiryStamp + ", id=" + this.id + ", expired=" + this.expired + ")";
    }
}
