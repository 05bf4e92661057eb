/*
 * Compose content lambda for a segmented-button row scope that emits one column layout node
 * holding a threshold value selector and a help row. The selector shows the threshold read from
 * the State and offers the items list, and its change callback is a ThresholdRunnable built from
 * the coroutine scope and ThresholdState. The help row runs a HelpLinkAction with id 3 on the
 * Activity. Both callbacks are remembered in the composer's slots, so recomposition reuses them
 * until their inputs change.
 */
package unnamed;

import android.app.Activity;

import com.caltarel.trafficlight.R;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ThresholdContent implements ComposableLambda3 {
    public final List items;
    /**
     * Passed to ThresholdRunnable and checked with composer.changed to decide when the selector
     * callback is rebuilt.
     */
    public final CoroutineScope settings;
    public final ThresholdState viewState;
    public final Activity activity;
    /**
     * Its value must be a Number; invoke reads it as a long on every run.
     */
    public final State threshold;


    public ThresholdContent(List list, CoroutineScope appScope, ThresholdState thresholdState, Activity activity, MutableValue mutableValue) {
        this.items = list;
        this.settings = appScope;
        this.viewState = thresholdState;
        this.activity = activity;
        this.threshold = mutableValue;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        SingleChoiceSegmentedButtonRowScope scopeReceiver = (SingleChoiceSegmentedButtonRowScope) scopeArg;
        ComposeSession composer = (ComposeSession) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        scopeReceiver.getClass();
        // The second argument is false only when bit 4 of changedFlags is set and bit 0 clear, so
        // 16 gives false while 17 or 0 give true; when shouldExecute returns false the whole group
        // is skipped.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 17) != 16)) {
            LayoutPolicy policy = ColumnMeasure.policy(UiBlocks.DEFAULT_ARRANGEMENT, SlotMarkers.DEFAULT_ALIGNMENT, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ComposerState locals = composer.currentLocals();
            ModifierBase modifierBase = ModifierBase.INSTANCE;
            ModifierChain modifier = ArrayBounds.materialize(composer, modifierBase);
            // startNode is closed by the endNode at the end of this branch; the first composition
            // creates the layout node, while later passes reuse the one already in the slot table.
            composer.startNode();
            boolean inserting = composer.inserting;
            if (inserting) {
                composer.createNode(LayoutNode.FACTORY);
            } else {
                composer.useNode();
            }
            Updater.set(SlotMarkers.SET_POLICY, composer, policy);
            Updater.set(SlotMarkers.SET_LOCALS, composer, locals);
            Updater.set(SlotMarkers.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            Updater.refresh(composer);
            Updater.set(SlotMarkers.SET_MODIFIER, composer, modifier);
            ModifierChain rowModifier = SizeKt.fillMaxWidth(modifierBase, 0.0f, 2);
            String title = StringResources.getString(R.string.threshold, composer);
            PainterSource icon = ItemContent.loadPainter(R.drawable.horizontal_align_right, composer);
            long thresholdValue = ((Number) this.threshold.getValue()).longValue();
            CoroutineScope appScope = this.settings;
            // The bitwise OR makes composer.changed(state) run on every pass, even when the scope
            // already reported a change.
            boolean settingsChanged = composer.changed(appScope);
            ThresholdState state = this.viewState;
            boolean inputsChanged = settingsChanged | composer.changed(state);
            Object remembered = composer.rememberedValue();
            // Tokens.EMPTY means nothing is remembered yet; a new callback is stored then or when
            // the scope or state changed, otherwise the same instance is passed on.
            if (inputsChanged || remembered == Tokens.EMPTY) {
                remembered = new ThresholdRunnable(appScope, state, 0);
                composer.updateRememberedValue(remembered);
            }
            CommonControls.valueSelector(null, rowModifier, title, icon, thresholdValue, this.items, false, (Function1) remembered, composer, 4144);
            String helpTitle = StringResources.getString(R.string.doesn_t_work, composer);
            PainterSource helpIcon = ItemContent.loadPainter(R.drawable.help, composer);
            Activity activity = this.activity;
            boolean activityChanged = composer.changed(activity);
            Object helpAction = composer.rememberedValue();
            // Same remember pattern, keyed only on the activity.
            if (activityChanged || helpAction == Tokens.EMPTY) {
                helpAction = new HelpLinkAction(activity, 3);
                composer.updateRememberedValue(helpAction);
            }
            CommonControls.actionRow(null, helpTitle, helpIcon, (Function0) helpAction, false, false, composer, 4096, 101);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
