// Stand-in for Compose's CompositionLocalProvider.
package unnamed;

public final class CompositionLocalKt {
    public static void CompositionLocalProvider(ProvidedValue[] values, ComposableLambda2 content, Composer composer, int changed) {
        composer.provide(values, content, changed);
    }
}
