// Stand-in for Compose's SideEffect: runs after each composition.
package unnamed;

public final class Effects {
    public static void SideEffect(ActionRunnable effect, Composer composer) {
        composer.sideEffect(effect);
    }
}
