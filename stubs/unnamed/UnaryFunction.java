// Stand-in for kotlin's Function1 as the UI files use it (onChange and onSelect handlers).
package unnamed;

public interface UnaryFunction {
    Object invoke(Object it);
}
