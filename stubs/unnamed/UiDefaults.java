// Stand-in for a Compose modifier helper (Modifier.height(IntrinsicSize) style): kept by no view here.
package unnamed;

public final class UiDefaults {
    public static Modifier styled(Modifier modifier, long value, Composer composer, int defaults) {
        return modifier;
    }

    /** The items StateSetter's lazy-list mode (10) lays out; no job of the app runs that mode. */
    public static final java.util.List<Object> ITEMS = java.util.Collections.emptyList();
}
