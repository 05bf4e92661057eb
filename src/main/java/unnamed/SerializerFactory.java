package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes the serializer of a serializable class's enum element (kinds 25 and 29: DataUnit). */
public final class SerializerFactory implements Function0 {
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("unnamed.DataUnit", DataUnit.values());
    }
}
