// Stand-in for activity-compose's ManagedActivityResultLauncher of a RequestPermission contract:
// launch(permission) asks the activity for the permission; the callback gets whether it is granted.
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import kotlin.jvm.functions.Function1;

public final class ManagedActivityResultLauncher extends ActivityResultLauncher {
    final Activity activity;
    final Function1 callback;

    ManagedActivityResultLauncher(Activity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void launch(Object input) {
        String permission = (String) input;
        activity.requestPermissions(new String[]{permission}, 0);
        callback.invoke(activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }
}
