// Stand-in for Compose's Modifier.padding(horizontal, vertical): kept by no view here.
package unnamed;

public final class Defaults {
    public static UiModifier paddingSymmetric(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return modifier;
    }

    /** Compose's Modifier.padding(all): kept by no view here. */
    public static UiModifier padding(UiModifier modifier, float all) {
        return modifier;
    }

    public static UiModifier paddingEach(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }
}
