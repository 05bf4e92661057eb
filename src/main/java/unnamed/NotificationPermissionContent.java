package unnamed;

import com.caltarel.trafficlight.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Notification-permission prompt. kind only selects which PermissionRequester variant the click
 * uses.
 */
public final class NotificationPermissionContent implements ComposableLambda3 {
    public final int kind;
    public final ActivityResultLauncher action;

    public NotificationPermissionContent(ActivityResultLauncher action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = Sentinels.EMPTY;
        ActivityResultLauncher action = this.action;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // changed & 17 != 16 is false only when bit 4 is set and bit 0 is clear.
                // shouldExecute decides from that and bit 0.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    String title = ResourceStrings.stringResource(R.string.notification_permission, composer);
                    String description = ResourceStrings.stringResource(R.string.allow_app_to_send_notifications, composer);
                    Painter icon = ComposeResources.painterResource(R.drawable.notification, composer);
                    // The click handler is rebuilt only when action changed or nothing is
                    // remembered yet, so a stable action keeps the same instance across
                    // recompositions.
                    boolean actionChanged = composer.changed(action);
                    Object onClick = composer.rememberedValue();
                    if (actionChanged || onClick == empty) {
                        onClick = new PermissionRequester(action, 0);
                        composer.updateRememberedValue(onClick);
                    }

                    DateTimeUtils.show(title, description, icon, (Function0) onClick, composer, 512);
                } else {
                    // Not executing: the whole group is skipped.
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    String title = ResourceStrings.stringResource(R.string.notification_permission, composer);
                    String description = ResourceStrings.stringResource(R.string.allow_app_to_send_notifications, composer);
                    Painter icon = ComposeResources.painterResource(R.drawable.notification, composer);
                    boolean actionChanged = composer.changed(action);
                    Object onClick = composer.rememberedValue();
                    // Same remember rule as above, with requester variant 1.
                    if (actionChanged || onClick == empty) {
                        onClick = new PermissionRequester(action, 1);
                        composer.updateRememberedValue(onClick);
                    }

                    DateTimeUtils.show(title, description, icon, (Function0) onClick, composer, 512);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
