package unnamed;

/**
 * Serializer for OrganizationInfo. Element 0 is name, a required string, and element 1 is url, a
 * nullable string.
 */
public final class OrganizationSerializer implements SerializerContract {
    public static final OrganizationSerializer INSTANCE = new OrganizationSerializer();
    private static final Items descriptor;

    static {
        DescriptorBuilder anonymousObject = new DescriptorBuilder("com.mikepenz.aboutlibraries.entity.Organization", INSTANCE, 2);

        anonymousObject.addElement("name", false);
        anonymousObject.addElement("url", false);

        descriptor = anonymousObject;
    }

    @Override
    public final Object deserialize(DecoderInput decoder) {
        Items desc = descriptor;
        DecoderInput composite = decoder.beginStructure(desc);
        boolean loop = true;
        // Bit 1 is set when name is read and bit 2 when url is read. If only name appears, seen is
        // 1.
        int seen = 0;
        String name = null;
        String url = null;
        while (loop) {
            int index = composite.decodeElementIndex(desc);
            // -1 ends the structure. Any index other than 0 or 1 throws UnknownIndexException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownIndexException(index);
                    } else {
                        // The previous url is passed as the old value in case the element repeats.
                        url = (String) composite.decodeNullableElement(desc, 1, StringCodec.INSTANCE, url);
                        seen |= 0x00000002;
                    }
                } else {
                    name = composite.decodeStringElement(desc, 0);
                    seen |= 0x00000001;
                }
            } else {
                loop = false;
            }
        }
        composite.endStructure(desc);
        return new OrganizationInfo(seen, name, url);
    }

    @Override
    public final SerialCodec[] childSerializers() {
        StringCodec strings = StringCodec.INSTANCE;
        // Order must match the descriptor: name first, then the nullable url.
        return new SerialCodec[] { strings, KotlinSupport.nullable(strings) };
    }

    @Override
    public final Items getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(EncoderOutput encoder, Object value) {
        OrganizationInfo organization = (OrganizationInfo) value;
        organization.getClass();

        Items desc = descriptor;
        EncoderOutput output = encoder.beginStructure(desc);
        output.encodeStringElement(desc, 0, organization.name);
        // url is written as a nullable element, so a null url is encoded rather than rejected.
        output.encodeNullableElement(desc, 1, StringCodec.INSTANCE, organization.url);

        output.endStructure(desc);
    }
}
