package unnamed;

import kotlinx.serialization.KSerializer;

public final class DataSizeCompanion {

    /**
     * Always returns the shared CompanionSerializer instance.
     */
    public final KSerializer serializer() {
        return DataSizeSerializer.INSTANCE;
    }
}
