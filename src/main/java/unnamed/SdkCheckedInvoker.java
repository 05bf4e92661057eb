/*
 * Calls target.handle only on API level 33 or higher and returns Unit either way; both index
 * branches do the same thing.
 */
package unnamed;

import android.os.Build;
import kotlin.jvm.functions.Function0;

public final class SdkCheckedInvoker implements Function0 {

    public final VersionedHandler target;
    public final int index;

    public SdkCheckedInvoker(VersionedHandler handler, int index) {
        this.index = index;
        this.target = handler;
    }

    @Override
    public final Object invoke() {

        switch (this.index) {
            case 0:
                Object unit = Unit.INSTANCE;
                // Below API level 33 the call is skipped and nothing else happens.
                if (Build.VERSION.SDK_INT >= 33) {
                    target.handle();
                }

                return unit;

            default:
                Object result = Unit.INSTANCE;
                if (Build.VERSION.SDK_INT >= 33) {
                    target.handle();
                }

                return result;
        }

    }


}
