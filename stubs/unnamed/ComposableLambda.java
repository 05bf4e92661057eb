// Stand-in for Compose's ComposableLambda: wraps a composable body and calls it with its arguments.
package unnamed;

public final class ComposableLambda implements ComposableLambda2, ComposableLambda3 {
    public final Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((ComposableLambda2) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object arg, Object composer, Object changed) {
        return ((ComposableLambda3) block).invoke(arg, composer, changed);
    }
}
