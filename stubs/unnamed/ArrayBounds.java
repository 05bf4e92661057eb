// Stand-in for activity-compose's rememberLauncherForActivityResult, for the RequestPermission
// contract: a remembered launcher that asks the activity of the composition.
package unnamed;

import android.app.Activity;
import kotlin.jvm.functions.Function1;

public final class ArrayBounds {
    public static ManagedActivityResultLauncher rememberLauncherForActivityResult(Object contract, Function1 callback, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Sentinels.EMPTY) {
            remembered = new ManagedActivityResultLauncher((Activity) composer.root.getContext(), callback);
            composer.updateRememberedValue(remembered);
        }
        return (ManagedActivityResultLauncher) remembered;
    }

    /** Compose's materializeModifier: the stand-in's views keep no modifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
