// Stand-in for a Compose modifier helper (Modifier.height(IntrinsicSize) style): kept by no view here.
package unnamed;

public final class UiDefaults {
    public static UiModifier styled(UiModifier modifier, long value, Composer composer, int defaults) {
        return modifier;
    }
}
