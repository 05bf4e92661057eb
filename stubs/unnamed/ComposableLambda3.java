// Stand-in for a composable lambda with one argument or receiver, (arg, Composer, changed) -> Unit.
package unnamed;

public interface ComposableLambda3 {
    Object invoke(Object arg, Object composer, Object changed);
}
