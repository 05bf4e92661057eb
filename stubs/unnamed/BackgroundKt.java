// Stand-in for Compose's Modifier.background(color, shape): kept by no view here.
package unnamed;

public final class BackgroundKt {
    public static Modifier background(Modifier modifier, long color, RoundedCornerShape shape) {
        return modifier;
    }
}
