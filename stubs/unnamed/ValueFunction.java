// Stand-in for kotlin's Function1 as NavigateAction implements it (apply).
package unnamed;

public interface ValueFunction {
    Object apply(Object value);
}
