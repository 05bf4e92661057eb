/*
 * Holds one static AtomicReference, initially null, shared by all users.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedReferenceHolder {
    public static final AtomicReference reference = new AtomicReference(null);

}
