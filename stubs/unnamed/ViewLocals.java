// Stand-in for Compose's LocalView: the activity's content view.
package unnamed;

public final class ViewLocals {
    public static final ProvidableCompositionLocal LocalView = new ProvidableCompositionLocal(0, null);

    /** Compose's LocalDensity: the display's density. */
    public static final ProvidableCompositionLocal LocalDensity = new ProvidableCompositionLocal(0, () -> new Density(android.content.res.Resources.getSystem().getDisplayMetrics().density));
}
