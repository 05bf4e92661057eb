/*
 * Renders the notification section of the plan settings inside a box scope. After the skip check
 * it collects the permission flag, remembers a launcher for the permission request and shows a
 * prompt overlay while permission is missing. It then emits the cards, with an extra overlay for
 * live notifications after the first card. Each card's click handler is kept in the composer's
 * remembered slots and rebuilt only when an object it captures changes. Remembered slots are
 * matched by position, so the order of rememberedValue calls must stay the same on every run.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.caltarel.trafficlight.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose content lambda that renders three toggle cards: plan notification, budget overshoot
 * warning and safety status warning. Each card's checked state is read from the edited plan,
 * and each card is enabled while notifications are allowed.
 */
public final class NotificationContent implements ComposableLambda3 {
    public final NotificationPermission notificationPermission;
    public final CoroutineScope scope;
    public final SettingsStore settingsStore;
    public final SettingsState settingsState;
    public final DataPlan plan;
    public final State edited;
    public final State overshootState;
    public final Activity activity;

    public NotificationContent(NotificationPermission notificationPermission, CoroutineScope scope, SettingsStore settingsStore, SettingsState settingsState, DataPlan plan, State edited, State overshootState, Activity activity) {
        this.notificationPermission = notificationPermission;
        this.scope = scope;
        this.settingsStore = settingsStore;
        this.settingsState = settingsState;
        this.plan = plan;
        this.edited = edited;
        this.overshootState = overshootState;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        BoxScope boxScope = (BoxScope) receiver;
        Composer $composer = (Composer) composer;
        int $dirty = (Integer) changed;
        boxScope.getClass();
        // When the composer reports nothing to do, skipToGroupEnd keeps the previous output and
        // none of the body below runs.
        if (!$composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Collected once and read four times. Its negation gates the first overlay, and its value
        // enables every card.
        State allowed = StateCollectors.collectAsState(notificationPermission.granted, $composer);
        RequestPermissionContract permissionContract = new RequestPermissionContract(11);
        // No inputs feed this callback, so it is created only while the slot is still EMPTY and
        // reused on later runs.
        Object onPermissionResult = $composer.rememberedValue();
        Object empty = Sentinels.EMPTY;
        if (onPermissionResult == empty) {
            onPermissionResult = new ActionCallback(17);
            $composer.updateRememberedValue(onPermissionResult);
        }
        ManagedActivityResultLauncher permissionLauncher = ArrayBounds.rememberLauncherForActivityResult(permissionContract, (Function1) onPermissionResult, $composer);
        // The prompt overlay is shown only while permission is not granted.
        CommonControls.showOverlay(!(Boolean) allowed.getValue(), null, ComposableLambdaKt.composableLambda(-1101459451, new NotificationPermissionContent(permissionLauncher, 0), $composer), $composer, 384);
        String title = ResourceStrings.stringResource(R.string.notifications, $composer);
        String description = ResourceStrings.stringResource(R.string.plan_notification_description, $composer);
        Painter notificationIcon = ComposeResources.painterResource(R.drawable.usage_notification, $composer);
        boolean notification = ((DataPlan) edited.getValue()).getNotification();
        boolean enabled = (Boolean) allowed.getValue();
        // Uses |= instead of || so every comparison runs on each pass and the composer records
        // each captured value. The handler is rebuilt if any of the six changed.
        boolean invalid = $composer.changedInstance(scope);
        invalid |= $composer.changedInstance(settingsStore);
        invalid |= $composer.changedInstance(settingsState);
        invalid |= $composer.changedInstance(plan);
        invalid |= $composer.changedInstance(this.overshootState);
        invalid |= $composer.changed(edited);
        Object notificationHandler = $composer.rememberedValue();
        if (invalid || notificationHandler == empty) {
            // notificationPermission and activity are not compared above, so a change to them
            // alone keeps the old handler.
            notificationHandler = new PlanNotificationAction(scope, settingsStore, settingsState, plan, this.overshootState, edited, 2);
            $composer.updateRememberedValue(notificationHandler);
        }
        CommonControls.showCard(null, title, notificationIcon, description, notification, enabled, (Function1) notificationHandler, $composer, 512, 1);
        // Example: notification on with SDK 35 gives false and the live overlay stays hidden. Only
        // notification on with SDK 36 or later shows it.
        boolean showLive = ((DataPlan) edited.getValue()).getNotification() && Build.VERSION.SDK_INT >= 36;
        // The lambda captures the allowed State itself rather than a value read now.
        CommonControls.showOverlay(showLive, null, ComposableLambdaKt.composableLambda(-589983684, new LiveNotificationContent(scope, edited, this.activity, allowed, 4), $composer), $composer, 384);
        String overshootTitle = ResourceStrings.stringResource(R.string.budget_overshoot_warning, $composer);
        String overshootDescription = ResourceStrings.stringResource(R.string.budget_overshoot_warning_description, $composer);
        Painter warningIcon = ComposeResources.painterResource(R.drawable.warning, $composer);
        boolean warning = ((DataPlan) edited.getValue()).getBudgetWarning();
        boolean warningEnabled = (Boolean) allowed.getValue();
        // This handler captures only scope and the edited plan, so only those two
        // invalidate it.
        boolean warningInvalid = $composer.changedInstance(scope);
        warningInvalid |= $composer.changed(edited);
        Object warningHandler = $composer.rememberedValue();
        if (warningInvalid || warningHandler == empty) {
            // The trailing 1 here and the 2 used for the safety card are the only difference
            // between the two handlers.
            warningHandler = new WarningSwitchAction(scope, edited, 1);
            $composer.updateRememberedValue(warningHandler);
        }
        CommonControls.showCard(null, overshootTitle, warningIcon, overshootDescription, warning, warningEnabled, (Function1) warningHandler, $composer, 512, 1);
        String safetyTitle = ResourceStrings.stringResource(R.string.safety_status_warning, $composer);
        String safetyDescription = ResourceStrings.stringResource(R.string.safety_status_warning_description, $composer);
        Painter shieldIcon = ComposeResources.painterResource(R.drawable.shield, $composer);
        boolean safetyWarning = ((DataPlan) edited.getValue()).getSafetyWarning();
        boolean safetyEnabled = (Boolean) allowed.getValue();
        boolean safetyInvalid = $composer.changedInstance(scope);
        safetyInvalid |= $composer.changed(edited);
        Object safetyHandler = $composer.rememberedValue();
        if (safetyInvalid || safetyHandler == empty) {
            safetyHandler = new WarningSwitchAction(scope, edited, 2);
            $composer.updateRememberedValue(safetyHandler);
        }
        CommonControls.showCard(null, safetyTitle, shieldIcon, safetyDescription, safetyWarning, safetyEnabled, (Function1) safetyHandler, $composer, 512, 1);
        return Unit.INSTANCE;
    }
}
