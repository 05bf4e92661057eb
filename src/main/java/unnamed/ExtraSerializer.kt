/*
 * Encodes and decodes DataPlanExtra by hand with kotlinx.serialization. The descriptor names seven
 * elements by index, and serialize writes all of them in index order. deserialize reads elements
 * in whatever order the decoder yields them and records in a bit mask which indices arrived. It
 * hands that mask and the values to DataPlanExtra's constructor. ByteSizeSerializer delegates all
 * of KSerializer to DataSizeSerializer.INSTANCE.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** DataPlanExtra's serializer: its seven fields in order; the decoding constructor checks which came. */
@Suppress("UNCHECKED_CAST")
object ExtraSerializer : KSerializer<DataPlanExtra> {
    /**
     * A getter, so element 1 of DataPlanExtra.childSerializers is read on each use rather than
     * when the object initialises, and it is cast unchecked to the unit's serializer.
     */
    private val unitSerializer get() = DataPlanExtra.childSerializers[1].value as KSerializer<DataUnit>

    /**
     * The indices 0 to 6 given by this element order must match the ones serialize and deserialize
     * pass. isOptional marks unit, dataUsed, id and expired as elements an input may omit.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.caltarel.trafficlight.database.DataPlanExtra") {
        element("dataAmount", DataSizeSerializer.INSTANCE.descriptor)
        element("unit", (SerializerFactory(25).invoke() as KSerializer<*>).descriptor, isOptional = true)
        element("dataUsed", Long.serializer().descriptor, isOptional = true)
        element("startStamp", Long.serializer().descriptor)
        element("expiryStamp", Long.serializer().descriptor)
        element("id", String.serializer().descriptor, isOptional = true)
        element("expired", Boolean.serializer().descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: DataPlanExtra) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, DataSizeSerializer.INSTANCE, value.dataAmount)
        encodeSerializableElement(descriptor, 1, unitSerializer, value.unit)
        encodeLongElement(descriptor, 2, value.dataUsed)
        encodeLongElement(descriptor, 3, value.startStamp)
        encodeLongElement(descriptor, 4, value.expiryStamp)
        encodeStringElement(descriptor, 5, value.id)
        encodeBooleanElement(descriptor, 6, value.expired)
    }

    override fun deserialize(decoder: Decoder): DataPlanExtra = decoder.decodeStructure(descriptor) {
        // Bit i is set once element i is decoded; input holding only dataAmount, startStamp and
        // expiryStamp gives bits 0, 3 and 4, so 1 + 8 + 16 = 25.
        var seen = 0
        var dataAmount: ByteSize? = null
        var unit: DataUnit? = null
        // An element that never arrives keeps its start value here: 0 for the longs, null for
        // dataAmount, unit and id, false for expired.
        var dataUsed = 0L
        var startStamp = 0L
        var expiryStamp = 0L
        var id: String? = null
        var expired = false
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            seen = seen or (1 shl index)
            when (index) {
                0 -> dataAmount = decodeSerializableElement(descriptor, 0, DataSizeSerializer.INSTANCE)
                1 -> unit = decodeSerializableElement(descriptor, 1, unitSerializer)
                2 -> dataUsed = decodeLongElement(descriptor, 2)
                3 -> startStamp = decodeLongElement(descriptor, 3)
                4 -> expiryStamp = decodeLongElement(descriptor, 4)
                5 -> id = decodeStringElement(descriptor, 5)
                6 -> expired = decodeBooleanElement(descriptor, 6)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // The mask goes first, so the constructor can tell an absent element from one that decoded
        // to its default.
        DataPlanExtra(seen, dataAmount, unit, dataUsed, startStamp, expiryStamp, id, expired)
    }
}

/** DataSizeSerializer as the serialization plugin takes it (a Kotlin object) for DataPlan's sizes. */
object ByteSizeSerializer : KSerializer<ByteSize> by DataSizeSerializer.INSTANCE
