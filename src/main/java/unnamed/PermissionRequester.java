/*
 * A click handler that, on each invoke, passes the POST_NOTIFICATIONS permission string to the
 * launcher as its input and returns Unit, whatever kind holds.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The notification-permission card's click: asks for POST_NOTIFICATIONS through the launcher. */
public final class PermissionRequester implements Function0 {
    public final ActivityResultLauncher launcher;
    public final int kind;

    public PermissionRequester(ActivityResultLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        launcher.launch("android.permission.POST_NOTIFICATIONS");
        return kotlin.Unit.INSTANCE;
    }
}
