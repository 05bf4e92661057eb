// Stand-in for Compose's Modifier.height: kept by no view here.
package unnamed;

public final class SizeModifiers {
    public static UiModifier height(UiModifier modifier, float height) {
        return modifier;
    }

    public static UiModifier width(UiModifier modifier, float width) {
        return modifier;
    }

    public static UiModifier requiredWidth(UiModifier modifier, float width) {
        return modifier;
    }
    public static final UiModifier FILL_MAX_WIDTH = EmptyModifier.INSTANCE;
}
