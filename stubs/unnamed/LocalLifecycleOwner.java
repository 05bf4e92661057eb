// Stand-in for lifecycle-compose's LocalLifecycleOwner: the activity.
package unnamed;

public final class LocalLifecycleOwner {
    public static final ProvidableCompositionLocal INSTANCE = new ProvidableCompositionLocal(0, null);
}
