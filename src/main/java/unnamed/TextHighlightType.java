/*
 * Wraps an int so that instances holding the same int are equal and hash alike.
 */
package unnamed;

public final class TextHighlightType {
  public final int value;

  public TextHighlightType(int value) {
    this.value = value;
  }

  // region equals, hashCode and toString
  @Override
  public final boolean equals(Object other) {
    // A null argument fails instanceof, so it yields false.
    if (other instanceof TextHighlightType) {
      return this.value == ((TextHighlightType) other).value;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Integer.hashCode returns the int itself, so value 3 hashes to 3.
    return Integer.hashCode(value);
  }

  @Override
  public final String toString() {
    return Texts.enclose(this.value, "TextHighlightType(value=", ")");
  }
  // endregion
}
