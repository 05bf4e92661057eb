/*
 * Single-method factory interface that turns an Android Context into a Store.
 */
package unnamed;

import android.content.Context;

public interface ContextFactory {
    Store createStore(Context context);
}
