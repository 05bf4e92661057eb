// Stand-in for lifecycle-compose's LocalLifecycleOwner: the activity.
package unnamed;

public final class LocalLifecycleOwner {
    public static final ProvidedValue INSTANCE = new ProvidedValue(0, null);
}
