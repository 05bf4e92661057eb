// Stand-in for Compose's Modifier.clip(shape): kept by no view here.
package unnamed;

public final class Clips {
    public static UiModifier clip(UiModifier modifier, CornerShape shape) {
        return modifier;
    }
}
