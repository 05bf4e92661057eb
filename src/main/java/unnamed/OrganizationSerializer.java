/*
 * Serializes an organization record as a two-element structure: a name string at index 0 and a
 * nullable url string at index 1. deserialize reads elements in whatever order the decoder yields
 * them and builds the record from a presence mask. serialize always writes both elements in index
 * order.
 */
package unnamed;

public final class OrganizationSerializer implements SerializerContract {
    public static final OrganizationSerializer INSTANCE = new OrganizationSerializer();
    private static final Items descriptor;

    static {
        DescriptorBuilder builder = new DescriptorBuilder("com.mikepenz.aboutlibraries.entity.Organization", INSTANCE, 2);

        builder.addElement("name", false);
        builder.addElement("url", false);

        descriptor = builder;
    }

    @Override
    public final Object deserialize(DecoderInput decoder) {
        DecoderInput composite = decoder.beginStructure(descriptor);
        boolean loop = true;
        // Bit 0 is set once name is read and bit 1 once url is; reading both gives 3, which is
        // passed to the OrganizationInfo constructor.
        int seen = 0;
        String name = null;
        String url = null;
        while (loop) {
            int index = composite.decodeElementIndex(descriptor);
            // An index of -1 ends the loop; any index other than 0 or 1 throws
            // UnknownIndexException.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownIndexException(index);
                    } else {
                        url = (String) composite.decodeNullableElement(descriptor, 1, StringCodec.INSTANCE, url);
                        seen |= 0x00000002;
                    }
                } else {
                    name = composite.decodeStringElement(descriptor, 0);
                    seen |= 0x00000001;
                }
            } else {
                loop = false;
            }
        }
        composite.endStructure(descriptor);
        return new OrganizationInfo(seen, name, url);
    }

    @Override
    public final SerialCodec[] childSerializers() {
        // The order matches the element indices: a plain string for name, a nullable string for
        // url.
        StringCodec strings = StringCodec.INSTANCE;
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

        EncoderOutput output = encoder.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, organization.name);
        output.encodeNullableElement(descriptor, 1, StringCodec.INSTANCE, organization.url);

        output.endStructure(descriptor);
    }
}
