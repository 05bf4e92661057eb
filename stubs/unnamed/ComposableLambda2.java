// Stand-in for a composable lambda without receiver, (Composer, changed) -> Unit.
package unnamed;

public interface ComposableLambda2 {
    Object invoke(Object composer, Object changed);
}
