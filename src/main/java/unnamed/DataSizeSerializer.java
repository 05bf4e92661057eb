package unnamed;

public final class DataSizeSerializer implements GeneratedCodec {
    public static final DataSizeSerializer INSTANCE = new DataSizeSerializer();
    private static final Items descriptor;

    static {
        // The element order fixes indices 0 to 3. The index checks in deserialize and the writes
        // in serialize must stay in step with it.
        DescriptorBuilder builder = new DescriptorBuilder("com.caltarel.trafficlight.util.DataSize", INSTANCE, 4);
        builder.addElement("byteValue", false);
        builder.addElement("value", false);
        builder.addElement("unit", false);
        builder.addElement("precision", false);
        descriptor = builder;
    }

    @Override
    public final TypeSerializer[] childSerializers() {
        // Only the unit element has its own serializer, taken lazily from slot 2 of the shared
        // table.
        LazyHolder[] a = ByteSize.SERIALIZERS;

        return new TypeSerializer[]{LongCodec.INSTANCE, DoubleCodec.INSTANCE, (TypeSerializer) a[2].getValue(), IntCodec.INSTANCE};
    }

    @Override
    public final Items getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        Items descriptor = DataSizeSerializer.descriptor;
        ValueDecoder input = decoder.beginStructure(descriptor);
        LazyHolder[] serializers = ByteSize.SERIALIZERS;
        DataUnit unit = null;
        // Bit mask of fields read: 1 bytes, 2 value, 4 unit, 8 precision. It is passed to ByteSize
        // with the values. For example, reading only bytes and unit gives 5.
        int seen = 0;
        int precision = 0;
        long bytes = 0;
        double value = 0.0;
        boolean b = true;

        while (b) {
            int j = input.decodeElementIndex(descriptor);

            // An index of -1 ends the structure. Any index outside 0 to 3 throws.
            if (j == -1) {
                b = false;
            } else if (j == 0) {
                bytes = input.decodeLongElement(descriptor, 0);
                seen |= 1;
            } else if (j == 1) {
                // The double is read with the plain decode call after its index, matching how
                // serialize writes it.
                value = input.decodeDouble();
                seen |= 2;
            } else if (j == 2) {
                // The unit read so far is passed as the previous value. It is null unless the
                // element appears twice.
                unit = (DataUnit) input.decodeSerializableElement(descriptor, 2, (TypeSerializer) serializers[2].getValue(), unit);
                seen |= 4;
            } else if (j == 3) {
                precision = input.decodeIntElement(descriptor, 3);
                seen |= 8;
            } else {
                throw new UnknownFieldException(j);
            }
        }

        input.endStructure(descriptor);
        return new ByteSize(seen, bytes, value, unit, precision);
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object b) {
        ByteSize size = (ByteSize) b;
        size.getClass();
        Items descriptor = DataSizeSerializer.descriptor;
        ValueEncoder output = encoder.beginStructure(descriptor);
        LazyHolder[] serializers = ByteSize.SERIALIZERS;
        long bytes = size.bytes;
        output.encodeLongElement(descriptor, 0, bytes);
        double value = size.value;
        // Value and precision are written as an element index followed by the raw value. Their
        // order must match the descriptor.
        output.encodeElementIndex(descriptor, 1);
        output.encodeDouble(value);
        DataUnit unit = size.unit;
        output.encodeSerializableElement(descriptor, 2, (TypeSerializer) serializers[2].getValue(), unit);
        int i = size.fractionDigits;
        output.encodeElementIndex(descriptor, 3);
        output.encodeInt(i);
        output.endStructure(descriptor);
    }
}
