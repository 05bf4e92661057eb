// Stand-in for Compose's rememberScrollState and Modifier.verticalScroll: kept by no view here.
package unnamed;

public final class Scroll {
    public static ScrollPosition rememberScrollState(int initial, Composer composer, int changed, int defaults) {
        return new ScrollPosition();
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollPosition state, boolean enabled) {
        return modifier;
    }
}
