/*
 * Composable content for a notification permission prompt. Both kinds show the same title,
 * description and icon through CommonControls.show. They differ only in the int passed to
 * PermissionRequester. When the composer reports nothing to do, the body is skipped and the
 * previous output kept.
 */
package unnamed;

import com.caltarel.trafficlight.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationPermissionContent implements ComposableLambda3 {
    public final int kind;
    public final ActivityResultLauncher launcher;

    public NotificationPermissionContent(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // changed 16 gives (16 & 17) == 16, so false is passed; changed 17 gives 17, so
                // true is passed. shouldExecute decides from these bits whether to run the body.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    String title = ResourceStrings.stringResource(R.string.notification_permission, composer);
                    String description = ResourceStrings.stringResource(R.string.allow_app_to_send_notifications, composer);
                    Painter icon = ComposeResources.painterResource(R.drawable.notification, composer);
                    // The click handler is rebuilt only when launcher changed or nothing is
                    // remembered yet, so a stable launcher keeps the same instance across
                    // recompositions.
                    boolean launcherChanged = composer.changed(launcher);
                    Object onClick = composer.rememberedValue();
                    if (launcherChanged || onClick == Sentinels.EMPTY) {
                        onClick = new PermissionRequester(launcher, 0);
                        composer.updateRememberedValue(onClick);
                    }

                    CommonControls.show(title, description, icon, (Function0) onClick, composer, 512);
                } else {
                    // Keeps the group's earlier output when execution is skipped.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Same as kind 0, except the remembered requester is built with 1.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    String title = ResourceStrings.stringResource(R.string.notification_permission, composer);
                    String description = ResourceStrings.stringResource(R.string.allow_app_to_send_notifications, composer);
                    Painter icon = ComposeResources.painterResource(R.drawable.notification, composer);
                    boolean launcherChanged = composer.changed(launcher);
                    Object onClick = composer.rememberedValue();
                    if (launcherChanged || onClick == Sentinels.EMPTY) {
                        onClick = new PermissionRequester(launcher, 1);
                        composer.updateRememberedValue(onClick);
                    }

                    CommonControls.show(title, description, icon, (Function0) onClick, composer, 512);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
