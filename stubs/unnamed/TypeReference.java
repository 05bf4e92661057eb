// Stand-in for kotlin's Reflection.getOrCreateKotlinClass (Room keys its converter maps by KClass).
package unnamed;

public final class TypeReference {
    public static kotlin.reflect.KClass of(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
