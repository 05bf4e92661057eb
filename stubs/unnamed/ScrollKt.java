// Stand-in for Compose's rememberScrollState and Modifier.verticalScroll: kept by no view here.
package unnamed;

public final class ScrollKt {
    public static ScrollState rememberScrollState(int initial, Composer composer, int changed, int defaults) {
        return new ScrollState();
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled) {
        return modifier;
    }
}
