/*
 * Abstract base with no members that joins the ValueSource and ValueSink interfaces.
 */
package unnamed;

public abstract class MarkerBase implements ValueSource, ValueSink {
}
