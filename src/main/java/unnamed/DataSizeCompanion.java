package unnamed;

public final class DataSizeCompanion {

    /**
     * Always returns the shared CompanionSerializer instance.
     */
    public final TypeSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
