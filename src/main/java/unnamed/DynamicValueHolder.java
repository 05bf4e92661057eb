/*
 * Serves as a value source that returns an ObservableState's current value on each read; holders
 * are equal only when they wrap the same state instance.
 */
package unnamed;

public final class DynamicValueHolder implements ValueSource {
  public final ObservableState state;

  public DynamicValueHolder(ObservableState state) {
    this.state = state;
  }

  @Override
  public final Object read(LocalScope scope) {
    // The scope is ignored, so every caller sees the same value.
    return this.state.getValue();
  }

  // region equals, hashCode and toString
  @Override
  public final boolean equals(Object other) {
    // compares the state by reference
    if (this == other) {
      return true;
    }
    if (!(other instanceof DynamicValueHolder)) {
      return false;
    }
    return this.state == ((DynamicValueHolder) other).state;
  }

  @Override
  public final int hashCode() {
    // Reference-equal states always share a hash, keeping this consistent with equals.
    return this.state.hashCode();
  }

  @Override
  public final String toString() {
    return "DynamicValueHolder(state=" + this.state + ")";
  }
  // endregion
}
