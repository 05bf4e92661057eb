package unnamed;

import android.app.Activity;
import android.os.Build;

import com.caltarel.trafficlight.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose content lambda that renders three toggle cards: plan notification, budget overshoot
 * warning and safety status warning. Each card's checked state is read from the preferences
 * holder, and each card gets a premium flag from budgetFlow.
 */
public final class NotificationContent implements ComposableLambda3 {
    public final DataRepository dataRepository;
    public final CoroutineScope planState;
    public final Clock budgetState;
    public final SettingsState settingsState;
    public final DataPlan preferences;
    public final State preferencesState;
    public final State overshootState;
    public final Activity activity;

    public NotificationContent(DataRepository dataRepository, CoroutineScope planState, Clock budgetState, SettingsState settingsState, DataPlan preferences, State preferencesState, State overshootState, Activity activity) {
        this.dataRepository = dataRepository;
        this.planState = planState;
        this.budgetState = budgetState;
        this.settingsState = settingsState;
        this.preferences = preferences;
        this.preferencesState = preferencesState;
        this.overshootState = overshootState;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object _this$0, Object contentPadding, Object changed) {
        BoxScope SparkWaveAnimation = (BoxScope) _this$0;
        Composer $composer = (Composer) contentPadding;
        int $dirty = (Integer) changed;
        SparkWaveAnimation.getClass();
        // When $dirty reports nothing relevant changed, the body is skipped and the previous
        // output is kept. Unit must still be returned.
        if (!$composer.shouldExecute($dirty & 1, ($dirty & 0x11) != 16)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Collected once and read four times. Its negation gates the first overlay, and its value
        // is the premium flag of every card.
        State isPremium = StateCollectors.collectAsState(dataRepository.budgetFlow, $composer);
        DismissAction location = new DismissAction(11);
        // Remembered slots are positional. The four rememberedValue reads below must happen in the
        // same order on every composition, or a slot hands back the wrong object.
        Object locationPromptDismiss$delegate = $composer.rememberedValue();
        Object empty = Sentinels.EMPTY;
        // EMPTY means this is the first composition, so the callback is built once and reused
        // afterwards.
        if (locationPromptDismiss$delegate == empty) {
            locationPromptDismiss$delegate = new ActionCallback(17);
            $composer.updateRememberedValue(locationPromptDismiss$delegate);
        }
        ManagedActivityResultLauncher backgroundLocationPromptDismiss$delegate = ArrayBounds.rememberLauncherForActivityResult(location, (Function1) locationPromptDismiss$delegate, $composer);
        DateTimeUtils.showOverlay(!(Boolean) isPremium.getValue(), null, ComposableLambdaKt.composableLambda(-1101459451, new NotificationPermissionContent(backgroundLocationPromptDismiss$delegate, 0), $composer), $composer, 384);
        String strId = ResourceStrings.stringResource(R.string.notifications, $composer);
        String strId1 = ResourceStrings.stringResource(R.string.plan_notification_description, $composer);
        Painter painterId = ComposeResources.painterResource(R.drawable.usage_notification, $composer);
        State updatedPreferences = this.preferencesState;
        boolean displayFlow = ((DataPlan) updatedPreferences.getValue()).getNotification();
        boolean premium = (Boolean) isPremium.getValue();
        CoroutineScope planState = this.planState;
        // The plan card's handler is rebuilt only when one of these captured values changes. A new
        // capture must join this chain, or the remembered handler keeps a stale reference.
        boolean invalid$iv = $composer.changedInstance(planState);
        Clock flow$iv = this.budgetState;
        invalid$iv |= $composer.changedInstance(flow$iv);
        SettingsState storedOvershootNoticeShown$delegate2 = this.settingsState;
        invalid$iv |= $composer.changedInstance(storedOvershootNoticeShown$delegate2);
        DataPlan popupDismissed = this.preferences;
        invalid$iv |= $composer.changedInstance(popupDismissed);
        invalid$iv |= $composer.changedInstance(this.overshootState);
        invalid$iv |= $composer.changed(updatedPreferences);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == empty) {
            it$iv = new PlanContent(planState, flow$iv, storedOvershootNoticeShown$delegate2, popupDismissed, this.overshootState, updatedPreferences, 2);
            $composer.updateRememberedValue(it$iv);
        }
        DateTimeUtils.showCard(null, strId, painterId, strId1, displayFlow, premium, (Function1) it$iv, $composer, 512, 1);
        // The second overlay needs both the notification preference and SDK_INT 36 or higher.
        // Either being false hides it.
        boolean runnableStoreOvershootStarted$delegate = ((DataPlan) updatedPreferences.getValue()).getNotification() && Build.VERSION.SDK_INT >= 36;
        DateTimeUtils.showOverlay(runnableStoreOvershootStarted$delegate, null, ComposableLambdaKt.composableLambda(-589983684, new BudgetContent(planState, updatedPreferences, this.activity, isPremium, 4), $composer), $composer, 384);
        String strId2 = ResourceStrings.stringResource(R.string.budget_overshoot_warning, $composer);
        String strId3 = ResourceStrings.stringResource(R.string.budget_overshoot_warning_description, $composer);
        Painter painterId2 = ComposeResources.painterResource(R.drawable.warning, $composer);
        boolean warning = ((DataPlan) updatedPreferences.getValue()).getBudgetWarning();
        boolean canScheduleHistory = (Boolean) isPremium.getValue();
        // This handler captures only planState and the preferences holder, so only those two
        // invalidate it.
        boolean invalid$iv2 = $composer.changedInstance(planState);
        invalid$iv2 |= $composer.changed(updatedPreferences);
        Object it$iv2 = $composer.rememberedValue();
        if (invalid$iv2 || it$iv2 == empty) {
            it$iv2 = new OvershootAction(planState, updatedPreferences, 1);
            $composer.updateRememberedValue(it$iv2);
        }
        DateTimeUtils.showCard(null, strId2, painterId2, strId3, warning, canScheduleHistory, (Function1) it$iv2, $composer, 512, 1);
        String strId4 = ResourceStrings.stringResource(R.string.safety_status_warning, $composer);
        String strId5 = ResourceStrings.stringResource(R.string.safety_status_warning_description, $composer);
        Painter painterId3 = ComposeResources.painterResource(R.drawable.shield, $composer);
        boolean safetyWarning = ((DataPlan) updatedPreferences.getValue()).getSafetyWarning();
        boolean isPremium2 = (Boolean) isPremium.getValue();
        boolean invalid$iv3 = $composer.changedInstance(planState);
        invalid$iv3 |= $composer.changed(updatedPreferences);
        Object it$iv3 = $composer.rememberedValue();
        if (invalid$iv3 || it$iv3 == empty) {
            // This differs from the budget card's action only by the trailing argument, 2 instead
            // of 1.
            it$iv3 = new OvershootAction(planState, updatedPreferences, 2);
            $composer.updateRememberedValue(it$iv3);
        }
        DateTimeUtils.showCard(null, strId4, painterId3, strId5, safetyWarning, isPremium2, (Function1) it$iv3, $composer, 512, 1);
        return Unit.INSTANCE;
    }
}
