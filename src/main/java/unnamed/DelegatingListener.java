/*
 * Wraps a ChangeListener, passing it unchanged to the ListenerAdapter superclass.
 */
package unnamed;

public final class DelegatingListener extends ListenerAdapter {
  public DelegatingListener(ChangeListener listener) {
    super(listener);
  }
}
