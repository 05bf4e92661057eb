// Stand-in for Compose's stringResource.
package unnamed;

public final class ResourceStrings {
    public static String stringResource(int id, Composer composer) {
        return composer.root.getContext().getString(id);
    }

    /** Compose's rememberTextMeasurer. */
    public static TextMeasurer rememberMeasurer(Composer composer) {
        // A new measurer is built on each call, while Compose remembers one.
        return new TextMeasurer(composer.root.getResources().getDisplayMetrics().scaledDensity * 14f, Color.UNSPECIFIED);
    }
}
