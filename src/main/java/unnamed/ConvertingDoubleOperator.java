/*
 * Exposes an Invokable as a DoubleUnaryOperator: the double is boxed, passed to function, and the
 * result is converted back with doubleValue(). Every kind value takes this same conversion.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class ConvertingDoubleOperator implements DoubleUnaryOperator {
  public final int kind;

  public final Invokable function;

  public ConvertingDoubleOperator(final int kind, final Invokable function) {
    super();
    this.kind = kind;
    this.function = function;
  }

  @Override
  public final double applyAsDouble(final double value) {
    switch (kind) {
      case 0:
        // A result that is not a Number throws ClassCastException here.
        return ((Number) function.invoke(value)).doubleValue();
      default:
        return ((Number) function.invoke(value)).doubleValue();
    }
  }
}
