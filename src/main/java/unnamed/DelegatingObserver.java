/*
 * Wraps a ChangeObserver, passing it unchanged to the ObserverAdapter superclass.
 */
package unnamed;

public final class DelegatingObserver extends ObserverAdapter {
  public DelegatingObserver(ChangeObserver observer) {
    super(observer);
  }
}
