/*
 * Adapter that adds nothing to AdapterBase; it only passes the source to its constructor.
 */
package unnamed;

public final class DelegatingAdapter extends AdapterBase {
   public DelegatingAdapter(AdapterSource source) {
      super(source);
   }
}
