package unnamed;

import kotlinx.serialization.KSerializer;

public final class DataSizeCompanion {

    /**
     * Always returns the shared DataSizeSerializer instance.
     */
    public final KSerializer serializer() {
        return DataSizeSerializer.INSTANCE;
    }
}
