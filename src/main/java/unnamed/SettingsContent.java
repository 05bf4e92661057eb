package unnamed;

import android.content.Context;

import com.caltarel.trafficlight.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Composable settings content: kind 0, History's filter panel (the kind 1 body, a plan's header
 * actions, is cut). The seven fields hold objects of other types than their names, so every cast
 * in invoke depends on kind matching the constructor that set it.
 */
public final class SettingsContent implements ComposableLambda3 {
    // Selects which composable body invoke renders.
    public final int kind;
    /**
     * Holds a FontFamily when kind is 0; prefs and activity are reused the same way.
     */
    public final Object navigator;
    public final Object context;
    public final PlanViewModel viewModel;
    public final State state;
    public final Object prefs;
    public final UsageRepository settings;
    public final Object activity;

    /**
     * Builds kind 0, the filter and list panel. filters is stored in prefs and buttonsEnabled in
     * activity, so invoke must read them back from those fields.
     */
    public SettingsContent(FontFamily fontFamily, PlanViewModel viewModel, Context context, State state, UsageRepository settings, State filters, State buttonsEnabled) {
        this.kind = 0;
        this.navigator = fontFamily;
        this.viewModel = viewModel;
        this.context = context;
        this.state = state;
        this.settings = settings;
        this.prefs = filters;
        this.activity = buttonsEnabled;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NodeFactory nodeFactory = LayoutNode.CONSTRUCTOR;
        Object empty = Sentinels.EMPTY;
        Object activityRef = this.activity;
        Object prefsRef = this.prefs;
        Object contextRef = this.context;
        Object navigatorRef = this.navigator;
        switch (kind) {
            case 0:
                {
                    FontFamily fontFamily = (FontFamily) navigatorRef;
                    Context context = (Context) contextRef;
                    State filters = (State) prefsRef;
                    State buttonsEnabled = (State) activityRef;
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    columnScope.getClass();
                    // The body is composed unless skipping is allowed; the second argument is
                    // false only when the 0x11 bits of flags equal exactly 0x10.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        EmptyModifier modifierCompanion = EmptyModifier.INSTANCE;
                        Modifier applyStyle = modifierCompanion;
                        Object top = Arrangement.Top;
                        Object start = Alignment.Start;
                        MeasurePolicy measure = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap currentCompositionContext = composer.currentCompositionLocalMap();
                        Modifier materialize = ArrayBounds.materialize(composer, applyStyle);
                        // Each node follows the same order: start, create or reuse, then measure
                        // policy, locals, key hash and modifier. Each start needs a matching
                        // endNode(true) further down.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter nodeKey = ComposeUiNode.SetMeasurePolicy;
                        Updater.set(nodeKey, composer, measure);
                        NodeSetter nodeKey2 = ComposeUiNode.SetResolvedCompositionLocals;
                        Updater.set(nodeKey2, composer, currentCompositionContext);
                        Integer integer = hashCode;
                        NodeSetter nodeKey3 = ComposeUiNode.SetCompositeKeyHash;
                        Updater.set(nodeKey3, composer, integer);
                        // Only this first node resets after setting the key hash; the nested nodes
                        // apply it through NodeUpdates.applyKeyHash instead.
                        Updater.applyKeyHash(composer);
                        NodeSetter nodeKey4 = ComposeUiNode.SetModifier;
                        Updater.set(nodeKey4, composer, materialize);
                        Modifier padded = Defaults.paddingSymmetric(modifierCompanion, 16.0F, 0.0F, 2);
                        MeasurePolicy measure2 = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                        int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap currentCompositionContext2 = composer.currentCompositionLocalMap();
                        Modifier materialize2 = ArrayBounds.materialize(composer, padded);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(nodeKey, composer, measure2);
                        Updater.set(nodeKey2, composer, currentCompositionContext2);
                        Updater.applyKeyHash(hashCode2, composer, nodeKey3, composer);
                        Updater.set(nodeKey4, composer, materialize2);
                        String stringResource = ResourceStrings.stringResource(R.string.filter, composer);
                        // The heading uses the injected font family with the theme title style,
                        // which is read from the composer on every pass.
                        TextKt.Text(stringResource, null, 0L, 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.typography(composer).titleStyle, composer,
                                12582912, 0, 130942);
                        SpacedArrangement shape = new SpacedArrangement(6.0F, true, new SharedLambda(2));
                        Object alignTop = ComposeUiNode.LAMBDA_KEY;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(shape, alignTop, composer, 6);
                        int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap currentCompositionContext3 = composer.currentCompositionLocalMap();
                        Modifier materialize3 = ArrayBounds.materialize(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(nodeKey, composer, rowPolicy);
                        Updater.set(nodeKey2, composer, currentCompositionContext3);
                        Updater.applyKeyHash(hashCode3, composer, nodeKey3, composer);
                        Updater.set(nodeKey4, composer, materialize3);
                        // The two filter rows pass ids 1 and 2 and read first and second of the
                        // same pair, so both follow one filters state.
                        FilterRows.filterOption(ResourceStrings.stringResource(R.string.primary, composer), 1, (SpeedSample) ((Pair) filters.getValue()).getFirst(), composer, 4486);
                        FilterRows.filterOption(ResourceStrings.stringResource(R.string.secondary, composer), 2, (SpeedSample) ((Pair) filters.getValue()).getSecond(), composer, 4486);
                        // Closes the filter row opened before the two filter options.
                        composer.endNode(true);
                        ProgressBar.divider(Defaults.paddingSymmetric(modifierCompanion, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
                        TextKt.Text(ResourceStrings.stringResource(R.string.list, composer), null, 0L, 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0,
                                MaterialTheme.typography(composer).titleStyle, composer, 12582912, 0, 130942);
                        PlanViewModel viewModel = this.viewModel;
                        State plans = StateCollectors.collectAsState(viewModel.getHourModeFlow(), composer);
                        Modifier fillMaxWidth = SizeKt.FILL_MAX_WIDTH;
                        SpacedArrangement listArrangement = new SpacedArrangement(4.0F, true, new SharedLambda(2));
                        Object header = CommonUi.LIST_HEADER;
                        // The list row callback is rebuilt when the context, plans state, state
                        // holder, view model or settings change, or when the slot is empty on
                        // first composition.
                        boolean z = composer.changedInstance(context) | composer.changed(plans);
                        State state = this.state;
                        boolean z1 = z | composer.changed(state) | composer.changedInstance(viewModel);
                        UsageRepository settings = this.settings;
                        boolean z2 = z1 | composer.changedInstance(settings);
                        Object rememberedValue = composer.rememberedValue();
                        if (z2 || rememberedValue == empty) {
                            rememberedValue = new SettingsRow((Object) context, (Object) plans, (Object) state, (Object) viewModel, (Object) settings, 6);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ProgressBar.columnRow(header, fillMaxWidth, 0.05F, listArrangement, null, (ComposableLambda3) rememberedValue, composer, 3510, 16);
                        ProgressBar.divider(Defaults.paddingSymmetric(modifierCompanion, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
                        // Closes the padded inner column; the outer column stays open until after
                        // the button row.
                        composer.endNode(true);
                        Modifier scrollable = Defaults.paddingEach(ScrollKt.verticalScroll(fillMaxWidth, ScrollKt.rememberScrollState(Integer.MAX_VALUE, composer, 6, 0), false), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                        MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new SharedLambda(2)), alignTop, composer, 6);
                        int hashCode4 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap currentCompositionContext4 = composer.currentCompositionLocalMap();
                        Modifier materialize4 = ArrayBounds.materialize(composer, scrollable);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(nodeKey, composer, rowPolicy2);
                        Updater.set(nodeKey2, composer, currentCompositionContext4);
                        Updater.applyKeyHash(hashCode4, composer, nodeKey3, composer);
                        Updater.set(nodeKey4, composer, materialize4);
                        PaddingValues contentPadding = new PaddingValues(16.0F, 4.0F, 16.0F, 4.0F);
                        Spacer.spacer(composer, SizeKt.height(modifierCompanion, 8.0F));
                        // Both buttons read the same buttonsEnabled state, so they are always
                        // enabled or disabled together.
                        boolean enabled = (Boolean) buttonsEnabled.getValue();
                        ContentColors colors = ColorDefaultsProvider.defaultColors(composer);
                        boolean z3 = composer.changedInstance(viewModel) | composer.changedInstance(settings);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (z3 || rememberedValue2 == empty) {
                            // Mode 0 here and mode 1 for the right button give the same view model
                            // and settings two different actions.
                            rememberedValue2 = new SelectionAction(viewModel, settings, 0);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        ButtonKt.Button((Function0) rememberedValue2, null, enabled, null, colors, null, contentPadding, CommonUi.LEFT_BUTTON_LABEL, composer, 817889280, 362);
                        boolean enabled2 = (Boolean) buttonsEnabled.getValue();
                        ContentColors colors2 = ColorDefaultsProvider.defaultColors(composer);
                        boolean z4 = composer.changedInstance(viewModel) | composer.changedInstance(settings);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (z4 || rememberedValue3 == empty) {
                            rememberedValue3 = new SelectionAction(viewModel, settings, 1);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        ButtonKt.Button((Function0) rememberedValue3, null, enabled2, null, colors2, null, contentPadding, CommonUi.RIGHT_BUTTON_LABEL, composer, 817889280, 362);
                        Spacer.spacer(composer, SizeKt.height(modifierCompanion, 8.0F));
                        // The first endNode closes the button row and the second closes the outer
                        // column, matching the four nodes started above.
                        composer.endNode(true);
                        composer.endNode(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
        return unit;
    }
}
