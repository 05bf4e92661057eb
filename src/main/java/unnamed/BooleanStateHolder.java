/*
 * Holds one shared mutable state, created by UiHelpers.stateOf with the initial value false.
 */
package unnamed;

public abstract class BooleanStateHolder {
   public static final MutableValue falseFlag = UiHelpers.stateOf(Boolean.FALSE);
}
