// Stand-in for Compose's SideEffect: runs after each composition.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Effects {
    public static void SideEffect(Function0 effect, Composer composer) {
        composer.sideEffect(effect);
    }
}
