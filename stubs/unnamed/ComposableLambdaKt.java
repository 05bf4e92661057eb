// Stand-in for Compose's composableLambda.
package unnamed;

public final class ComposableLambdaKt {
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        // A fresh wrapper each call; Compose remembers one per key.
        return new ComposableLambda(key, true, block);
    }
}
