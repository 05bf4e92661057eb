// Stand-in for Compose's Modifier.height: kept by no view here.
package unnamed;

public final class SizeKt {
    public static Modifier height(Modifier modifier, float height) {
        return modifier;
    }

    public static Modifier width(Modifier modifier, float width) {
        return modifier;
    }

    public static Modifier requiredWidth(Modifier modifier, float width) {
        return modifier;
    }
    public static final Modifier FILL_MAX_WIDTH = EmptyModifier.INSTANCE;
}
