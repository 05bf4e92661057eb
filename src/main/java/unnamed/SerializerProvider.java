/*
 * Hands out the shared OrganizationSerializer instance on every call.
 */
package unnamed;

public final class SerializerProvider {
    public final SerializerInterface serializer() {
        return OrganizationSerializer.INSTANCE;
    }
}
