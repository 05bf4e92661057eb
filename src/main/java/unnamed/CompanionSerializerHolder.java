package unnamed;

public final class CompanionSerializerHolder {
    /**
     * Always returns the shared RecordSerializer instance, never a new one.
     */
    public final SerialCodec serializer() {
        return RecordSerializer.INSTANCE;
    }
}
