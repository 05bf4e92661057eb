/*
 * Identifies a scene by the runtime class of its holder together with the holder's key, both
 * captured once at construction. Holders of different classes with equal keys give unequal keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AnimatedSceneKey {
    public final KClass clazz;
    public final Object key;

    public AnimatedSceneKey(SceneKeyHolder holder) {
        this.clazz = Reflection.getOrCreateKotlinClass(holder.getClass());
        this.key = holder.getKey();
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnimatedSceneKey)) return false;
        AnimatedSceneKey that = (AnimatedSceneKey) o;
        return clazz.equals(that.clazz) && Intrinsics.areEqual(key, that.key);
    }

    @Override
    public final int hashCode() {
        // Uses the multiply-by-31 scheme over the same two fields that equals compares, so equal
        // keys hash alike.
        int result = clazz.hashCode();
        result = 31 * result + key.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AnimatedSceneKey(clazz=" + clazz + ", key=" + key + ")";
    }
}
