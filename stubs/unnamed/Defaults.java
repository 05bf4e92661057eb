// Stand-in for Compose's Modifier.padding(horizontal, vertical): kept by no view here.
package unnamed;

public final class Defaults {
    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }
}
