package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializerHolder {
    /**
     * Always returns the shared ExtraSerializer instance, never a new one.
     */
    public final KSerializer serializer() {
        return ExtraSerializer.INSTANCE;
    }
}
