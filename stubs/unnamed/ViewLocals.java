// Stand-in for Compose's LocalView: the activity's content view.
package unnamed;

public final class ViewLocals {
    public static final ProvidedValue LocalView = new ProvidedValue(0, null);
}
