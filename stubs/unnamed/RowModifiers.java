// Stand-in for Compose's RowScope Modifier.weight(1f): kept by no view here.
package unnamed;

public final class RowModifiers {
    public static Modifier weighted() {
        return EmptyModifier.INSTANCE;
    }
}
