// Stand-in for a composable lambda with two arguments, (scope, arg, Composer, changed) -> Unit.
package unnamed;

public interface ComposableLambda4 {
    Object invoke(Object scope, Object arg, Object composer, Object changed);
}
