/*
 * Converts ByteSize values to and from a four-element kotlinx.serialization structure holding a
 * byte count, a display value, a unit and a precision. The static block builds one descriptor
 * whose elements are added in index order 0 to 3, and childSerializers, deserialize and serialize
 * all address the elements by those same indices. The unit element is handled by the serializer
 * held in slot 2 of ByteSize.SERIALIZERS, fetched through its Lazy on each call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;

public final class DataSizeSerializer implements GeneratedSerializer<ByteSize> {
    public static final DataSizeSerializer INSTANCE = new DataSizeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Each element is added with false as the optional flag, so all four are declared
        // required; the order of the addElement calls fixes their indices, which the rest of the
        // class relies on.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.caltarel.trafficlight.util.DataSize", INSTANCE, 4);
        builder.addElement("byteValue", false);
        builder.addElement("value", false);
        builder.addElement("unit", false);
        builder.addElement("precision", false);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array position must equal element index: Long for 0, Double for 1, the lazily resolved
        // unit serializer for 2, Int for 3.
        return new KSerializer[]{LongSerializer.INSTANCE, DoubleSerializer.INSTANCE, (KSerializer) ByteSize.SERIALIZERS[2].getValue(), IntSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final ByteSize deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DataSizeSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] serializers = ByteSize.SERIALIZERS;
        DataUnit unit = null;
        // seen gets one bit per element read: 1 for bytes, 2 for value, 4 for unit, 8 for
        // precision, so reading all four gives 15 and reading only bytes and unit gives 5; it is
        // handed to the ByteSize constructor with the decoded values.
        int seen = 0;
        int precision = 0;
        long bytes = 0;
        double value = 0.0;
        boolean reading = true;

        while (reading) {
            // The decoder may return indices in any order, and the loop ends only on DECODE_DONE.
            // Elements never returned keep their starting values of 0, 0.0, a null unit and 0, and
            // any index outside 0 to 3 throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);

            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false;
            } else if (index == 0) {
                bytes = input.decodeLongElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                value = input.decodeDoubleElement(descriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                // The current unit is passed as the previous value, which is null unless the unit
                // element has already been decoded once.
                unit = (DataUnit) input.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), unit);
                seen |= 4;
            } else if (index == 3) {
                precision = input.decodeIntElement(descriptor, 3);
                seen |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }

        input.endStructure(descriptor);
        return new ByteSize(seen, bytes, value, unit, precision);
    }

    @Override
    public final void serialize(Encoder encoder, ByteSize size) {
        // getClass throws NullPointerException for a null size before any structure is started on
        // the encoder.
        size.getClass();
        SerialDescriptor descriptor = DataSizeSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] serializers = ByteSize.SERIALIZERS;
        output.encodeLongElement(descriptor, 0, size.bytes);
        // Their order must match the descriptor.
        output.encodeDoubleElement(descriptor, 1, size.value);
        output.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), size.unit);
        output.encodeIntElement(descriptor, 3, size.fractionDigits);
        output.endStructure(descriptor);
    }
}
