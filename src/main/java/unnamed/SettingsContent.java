package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.caltarel.trafficlight.R;

/**
 * Composable settings content with two bodies in one class. The same seven fields hold different
 * objects per body, so every cast in invoke depends on kind matching the constructor that set it.
 */
public final class SettingsContent implements ComposableLambda3 {
    // Selects which of the two composable bodies invoke renders.
    public final int kind;
    /**
     * Holds an AppScope when kind is 1 and a FontFamily when kind is 0; prefs and activity are
     * reused the same way.
     */
    public final Object navigator;
    public final Object context;
    public final PlanViewModel viewModel;
    public final StateValueHolder state;
    public final Object prefs;
    public final Settings settings;
    public final Object activity;

    /**
     * Builds kind 1, the row of plan header actions for one UsageItem.
     */
    public SettingsContent(AppScope navigator, UsageItem context, PlanViewModel viewModel, StateHolder state, UsageRepository prefs, Settings settings, Activity activity) {
        this.kind = 1;
        this.navigator = navigator;
        this.context = context;
        this.viewModel = viewModel;
        this.state = state;
        this.prefs = prefs;
        this.settings = settings;
        this.activity = activity;
    }

    /**
     * Builds kind 0, the filter and list panel. filters is stored in prefs and buttonsEnabled in
     * activity, so invoke must read them back from those fields.
     */
    public SettingsContent(FontFamily fontFamily, PlanViewModel viewModel, Context context, StateHolder state, Settings settings, StateHolder filters, StateHolder buttonsEnabled) {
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
        EmptyMarker empty = EmptyMarkers.INSTANCE;
        Object activityRef = this.activity;
        Object prefsRef = this.prefs;
        Object contextRef = this.context;
        Object navigatorRef = this.navigator;
        // Any kind other than 0 takes the default branch, which casts the fields as the kind 1
        // constructor set them.
        switch (kind) {
            case 0:
                {
                    FontFamily fontFamily = (FontFamily) navigatorRef;
                    Context context = (Context) contextRef;
                    StateValueHolder filters = (StateValueHolder) prefsRef;
                    StateValueHolder buttonsEnabled = (StateValueHolder) activityRef;
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    columnScope.getClass();
                    // The body is composed unless skipping is allowed; the second argument is
                    // false only when the 0x11 bits of flags equal exactly 0x10.
                    if (composer.shouldRecompose(flags & 1, (flags & 0x11) != 16)) {
                        TextStyleType textStyleType = Widgets.DEFAULT_STYLE;
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        Modifier applyStyle = Widgets.applyStyle(modifierCompanion, textStyleType);
                        VerticalArrangement top = Arrangement.TOP;
                        HorizontalAlignment start = NodeKeys.ALIGN_START;
                        ColumnMeasurePolicy measure = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                        int hashCode = Long.hashCode(composer.compositionKey);
                        CompositionContext currentCompositionContext = composer.currentCompositionContext();
                        Modifier materialize = ArrayBounds.materialize(composer, applyStyle);
                        Sentinels.INSTANCE.getClass();
                        // Each node follows the same order: start, create or reuse, then measure
                        // policy, locals, key hash and modifier. Each start needs a matching
                        // endGroup(true) further down.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeKey nodeKey = NodeKeys.SET_MEASURE_POLICY;
                        Updater.set(nodeKey, composer, measure);
                        NodeKey nodeKey2 = NodeKeys.SET_LOCALS;
                        Updater.set(nodeKey2, composer, currentCompositionContext);
                        Integer integer = hashCode;
                        NodeKey nodeKey3 = NodeKeys.SET_KEY_HASH;
                        Updater.set(nodeKey3, composer, integer);
                        // Only this first node resets after setting the key hash; the nested nodes
                        // apply it through NodeUpdates.applyKeyHash instead.
                        Updater.reset(composer);
                        NodeKey nodeKey4 = NodeKeys.SET_MODIFIER;
                        Updater.set(nodeKey4, composer, materialize);
                        Modifier padded = Defaults.paddingSymmetric(modifierCompanion, 16.0F, 0.0F, 2);
                        ColumnMeasurePolicy measure2 = ColumnLayout.columnMeasurePolicy(top, start, composer, 0);
                        int hashCode2 = Long.hashCode(composer.compositionKey);
                        CompositionContext currentCompositionContext2 = composer.currentCompositionContext();
                        Modifier materialize2 = ArrayBounds.materialize(composer, padded);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(nodeKey, composer, measure2);
                        Updater.set(nodeKey2, composer, currentCompositionContext2);
                        NodeUpdates.applyKeyHash(hashCode2, composer, nodeKey3, composer);
                        Updater.set(nodeKey4, composer, materialize2);
                        String stringResource = Text.stringResource(R.string.filter, composer);
                        ColorScheme colorScheme = ThemeValues.colorScheme;
                        // The heading uses the injected font family with the theme title style,
                        // which is read from the composer on every pass.
                        TextKt.Text(stringResource, null, 0L, 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, ((ThemeHolder) composer.consume(colorScheme)).typography.titleStyle, composer,
                                12582912, 0, 130942);
                        Shape shape = new Shape(6.0F, true, new PointNode(2));
                        VerticalAlignment alignTop = NodeKeys.ALIGN_TOP;
                        RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(shape, alignTop, composer, 6);
                        int hashCode3 = Long.hashCode(composer.compositionKey);
                        CompositionContext currentCompositionContext3 = composer.currentCompositionContext();
                        Modifier materialize3 = ArrayBounds.materialize(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(nodeKey, composer, rowPolicy);
                        Updater.set(nodeKey2, composer, currentCompositionContext3);
                        NodeUpdates.applyKeyHash(hashCode3, composer, nodeKey3, composer);
                        Updater.set(nodeKey4, composer, materialize3);
                        // The two filter rows pass ids 1 and 2 and read first and second of the
                        // same pair, so both follow one filters state.
                        FilterRows.filterOption(Text.stringResource(R.string.primary, composer), 1, (SpeedSample) ((DatePair) filters.getValue()).first, composer, 4486);
                        FilterRows.filterOption(Text.stringResource(R.string.secondary, composer), 2, (SpeedSample) ((DatePair) filters.getValue()).second, composer, 4486);
                        // Closes the filter row opened before the two filter options.
                        composer.endGroup(true);
                        ProgressBar.divider(Defaults.paddingSymmetric(modifierCompanion, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
                        TextKt.Text(Text.stringResource(R.string.list, composer), null, 0L, 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0,
                                ((ThemeHolder) composer.consume(colorScheme)).typography.titleStyle, composer, 12582912, 0, 130942);
                        PlanViewModel viewModel = this.viewModel;
                        StateHolder plans = FlowState.collectAsState(viewModel.mobilePlans, composer);
                        FillModifier fillMaxWidth = Sizes.FILL_MAX_WIDTH;
                        HorizontalAlignment listAlignment = NodeKeys.LIST_ALIGNMENT;
                        Shape listArrangement = new Shape(4.0F, true, new SwitchLambda(1, listAlignment));
                        Vector header = CommonUi.LIST_HEADER;
                        // The list row callback is rebuilt when the context, plans state, state
                        // holder, view model or settings change, or when the slot is empty on
                        // first composition.
                        boolean z = composer.changedInstance(context) | composer.changed(plans);
                        StateValueHolder state = this.state;
                        boolean z1 = z | composer.changed(state) | composer.changedInstance(viewModel);
                        Settings settings = this.settings;
                        boolean z2 = z1 | composer.changedInstance(settings);
                        Object rememberedValue = composer.rememberedValue();
                        if (z2 || rememberedValue == empty) {
                            rememberedValue = new SettingsRow((Object) context, (Object) plans, (Object) state, (Object) viewModel, (Object) settings, 6);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ProgressBar.columnRow(header, fillMaxWidth, 0.05F, listArrangement, null, (ComposeFunction) rememberedValue, composer, 3510, 16);
                        ProgressBar.divider(Defaults.paddingSymmetric(modifierCompanion, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
                        // Closes the padded inner column; the outer column stays open until after
                        // the button row.
                        composer.endGroup(true);
                        Modifier scrollable = Defaults.paddingEach(Scroll.verticalScroll(fillMaxWidth, Scroll.rememberScrollState(Integer.MAX_VALUE, composer, 6, 0), false), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                        HorizontalAlignment buttonAlignment = NodeKeys.BUTTON_ROW_ALIGNMENT;
                        RowMeasurePolicy rowPolicy2 = RowLayout.rowMeasurePolicy(new Shape(8.0F, true, new SwitchLambda(1, buttonAlignment)), alignTop, composer, 6);
                        int hashCode4 = Long.hashCode(composer.compositionKey);
                        CompositionContext currentCompositionContext4 = composer.currentCompositionContext();
                        Modifier materialize4 = ArrayBounds.materialize(composer, scrollable);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(nodeKey, composer, rowPolicy2);
                        Updater.set(nodeKey2, composer, currentCompositionContext4);
                        NodeUpdates.applyKeyHash(hashCode4, composer, nodeKey3, composer);
                        Updater.set(nodeKey4, composer, materialize4);
                        ContentPadding contentPadding = new ContentPadding(16.0F, 4.0F, 16.0F, 4.0F);
                        Spacer.spacer(composer, Sizes.height(modifierCompanion, 8.0F));
                        // Both buttons read the same buttonsEnabled state, so they are always
                        // enabled or disabled together.
                        boolean enabled = (Boolean) buttonsEnabled.getValue();
                        ButtonColors colors = ButtonDefaults.colors(composer);
                        boolean z3 = composer.changedInstance(viewModel) | composer.changedInstance(settings);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (z3 || rememberedValue2 == empty) {
                            // Mode 0 here and mode 1 for the right button give the same view model
                            // and settings two different actions.
                            rememberedValue2 = new SelectionAction(viewModel, settings, 0);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Buttons.textButton((Callback) rememberedValue2, null, enabled, null, colors, null, contentPadding, CommonUi.LEFT_BUTTON_LABEL, composer, 817889280, 362);
                        boolean enabled2 = (Boolean) buttonsEnabled.getValue();
                        ButtonColors colors2 = ButtonDefaults.colors(composer);
                        boolean z4 = composer.changedInstance(viewModel) | composer.changedInstance(settings);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (z4 || rememberedValue3 == empty) {
                            rememberedValue3 = new SelectionAction(viewModel, settings, 1);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Buttons.textButton((Callback) rememberedValue3, null, enabled2, null, colors2, null, contentPadding, CommonUi.RIGHT_BUTTON_LABEL, composer, 817889280, 362);
                        Spacer.spacer(composer, Sizes.height(modifierCompanion, 8.0F));
                        // The first endGroup closes the button row and the second closes the outer
                        // column, matching the four nodes started above.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    AppScope appScope = (AppScope) navigatorRef;
                    UsageItem usageItem = (UsageItem) contextRef;
                    // The state field is read here as a StateHolder and passed both to the header
                    // callback and to its change check.
                    StateHolder stateHolder = (StateHolder) this.state;
                    UsageRepository usageRepository = (UsageRepository) prefsRef;
                    Activity activity = (Activity) activityRef;
                    Invokable invokable = (Invokable) receiver;
                    Composer composer2 = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    invokable.getClass();
                    // Same skip rule as kind 0: composition runs unless the 0x11 bits of intValue
                    // equal exactly 0x10.
                    if (composer2.shouldRecompose(intValue & 1, (intValue & 0x11) != 16)) {
                        ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                        Modifier topPadded = Defaults.paddingEach(modifierCompanion2, 0.0F, 6.0F, 0.0F, 0.0F, 13);
                        ColumnMeasurePolicy measure3 = ColumnLayout.columnMeasurePolicy(Arrangement.TOP, NodeKeys.ALIGN_START, composer2, 0);
                        int hashCode5 = Long.hashCode(composer2.compositionKey);
                        CompositionContext currentCompositionContext5 = composer2.currentCompositionContext();
                        Modifier materialize5 = ArrayBounds.materialize(composer2, topPadded);
                        Sentinels.INSTANCE.getClass();
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        NodeKey nodeKey5 = NodeKeys.SET_MEASURE_POLICY;
                        Updater.set(nodeKey5, composer2, measure3);
                        NodeKey nodeKey6 = NodeKeys.SET_LOCALS;
                        Updater.set(nodeKey6, composer2, currentCompositionContext5);
                        Integer integer2 = hashCode5;
                        NodeKey nodeKey7 = NodeKeys.SET_KEY_HASH;
                        Updater.set(nodeKey7, composer2, integer2);
                        Updater.reset(composer2);
                        NodeKey nodeKey8 = NodeKeys.SET_MODIFIER;
                        Updater.set(nodeKey8, composer2, materialize5);
                        FillModifier fillMaxWidth2 = Sizes.FILL_MAX_WIDTH;
                        RowMeasurePolicy rowPolicy3 = RowLayout.rowMeasurePolicy(Arrangement.START, NodeKeys.ALIGN_TOP, composer2, 6);
                        int hashCode6 = Long.hashCode(composer2.compositionKey);
                        CompositionContext currentCompositionContext6 = composer2.currentCompositionContext();
                        Modifier materialize6 = ArrayBounds.materialize(composer2, fillMaxWidth2);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        Updater.set(nodeKey5, composer2, rowPolicy3);
                        Updater.set(nodeKey6, composer2, currentCompositionContext6);
                        NodeUpdates.applyKeyHash(hashCode6, composer2, nodeKey7, composer2);
                        Updater.set(nodeKey8, composer2, materialize6);
                        Modifier endPadded = Defaults.paddingEach(modifierCompanion2, 0.0F, 0.0F, 4.0F, 0.0F, 11);
                        ColorScheme colorScheme2 = ThemeValues.colorScheme;
                        ButtonShape buttonShape = ((ThemeHolder) composer2.consume(colorScheme2)).shapes.buttonShape;
                        // The header callback is rebuilt when any of the scope, item, view model,
                        // state, repository or settings change.
                        boolean z = composer2.changedInstance(appScope) | composer2.changedInstance(usageItem);
                        PlanViewModel viewModel = this.viewModel;
                        boolean z1 = z | composer2.changedInstance(viewModel) | composer2.changed(stateHolder) | composer2.changedInstance(usageRepository);
                        Settings settings = this.settings;
                        boolean z2 = z1 | composer2.changedInstance(settings);
                        Object rememberedValue4 = composer2.rememberedValue();
                        if (z2 || rememberedValue4 == empty) {
                            PlanNavigation navigation = new PlanNavigation(appScope, usageItem, viewModel, usageRepository, settings, stateHolder, 1);
                            composer2.updateRememberedValue(navigation);
                            rememberedValue4 = navigation;
                        }
                        Buttons.textButton((Callback) rememberedValue4, endPadded, false, buttonShape, null, null, null, CommonUi.HEADER_BUTTON_LABEL, composer2, 805306416, 500);
                        // Which buttons follow the header depends on the item: a DataItem gets
                        // grant and action buttons, the placeholder item gets a settings button,
                        // and any other item gets none.
                        if (usageItem instanceof DataItem) {
                            // Each branch opens a replaceable group with its own key and closes it
                            // with endGroup(false). Switching item type then replaces the group's
                            // contents instead of reusing the previous slots.
                            composer2.startReplaceableGroup(2067020928);
                            UsageState initialState = UsageRepository.DEFAULT_STATE;
                            boolean z3 = composer2.changedInstance(usageRepository) | composer2.changedInstance(usageItem);
                            Object rememberedValue5 = composer2.rememberedValue();
                            if (z3 || rememberedValue5 == empty) {
                                rememberedValue5 = new UsageProducer(usageRepository, usageItem, null, 14);
                                composer2.updateRememberedValue(rememberedValue5);
                            }
                            // The usage state starts at UsageRepository.DEFAULT_STATE until the
                            // producer supplies a value. The producer is rebuilt when the
                            // repository or item changes.
                            StateHolder usageState = StateProducers.produceState((ComposableLambda2) rememberedValue5, composer2, initialState);
                            Object rememberedValue6 = composer2.rememberedValue();
                            // Created only when the slot is empty, with no change check. The
                            // derived state keeps the activity and usageState it captured in the
                            // first composition.
                            if (rememberedValue6 == empty) {
                                rememberedValue6 = Snapshots.derivedStateOf(new StateLambda(26, activity, usageState));
                                composer2.updateRememberedValue(rememberedValue6);
                            }
                            StateValueHolder intentState = (StateValueHolder) rememberedValue6;
                            // The grant button is enabled only while the derived state yields a
                            // non-null Intent.
                            boolean hasIntent = (Intent) intentState.getValue() != null;
                            boolean z4 = composer2.changedInstance(viewModel) | composer2.changedInstance(activity) | composer2.changedInstance(settings);
                            Object rememberedValue7 = composer2.rememberedValue();
                            if (z4 || rememberedValue7 == empty) {
                                // The grant action is handed the derived intent state itself, so
                                // it reads the current value when invoked rather than the value
                                // seen here.
                                rememberedValue7 = new GrantAction(viewModel, activity, settings, intentState);
                                composer2.updateRememberedValue(rememberedValue7);
                            }
                            Widgets.button((Callback) rememberedValue7, null, hasIntent, null, null, CommonUi.GRANT_BUTTON_LABEL, composer2, 1572864, 58);
                            boolean z5 = composer2.changedInstance(appScope) | composer2.changedInstance(viewModel) | composer2.changedInstance(activity) | composer2.changed(usageState) | composer2.changedInstance(settings);
                            Object rememberedValue8 = composer2.rememberedValue();
                            if (z5 || rememberedValue8 == empty) {
                                ConfirmAction action = new ConfirmAction(appScope, viewModel, activity, settings, usageState, 3);
                                composer2.updateRememberedValue(action);
                                rememberedValue8 = action;
                            }
                            Widgets.button((Callback) rememberedValue8, null, false, null, null, CommonUi.ACTION_BUTTON_LABEL, composer2, 1572864, 62);
                            composer2.endGroup(false);
                        } else if (CommonUi.areEqual(usageItem, UsageRepository.PLACEHOLDER_ITEM)) {
                            composer2.startReplaceableGroup(2068833653);
                            Modifier sidePadded = Defaults.paddingSymmetric(modifierCompanion2, 4.0F, 0.0F, 2);
                            ButtonShape buttonShape2 = ((ThemeHolder) composer2.consume(colorScheme2)).shapes.buttonShape;
                            boolean activityChanged = composer2.changedInstance(activity);
                            Object rememberedValue9 = composer2.rememberedValue();
                            if (activityChanged || rememberedValue9 == empty) {
                                // Rebuilt only when the activity instance changes.
                                rememberedValue9 = new ActivityAction(activity, 2);
                                composer2.updateRememberedValue(rememberedValue9);
                            }
                            Buttons.textButton((Callback) rememberedValue9, sidePadded, false, buttonShape2, null, null, null, CommonUi.SETTINGS_BUTTON_LABEL, composer2, 805306416, 500);
                            composer2.endGroup(false);
                        } else {
                            // An empty group for every other item keeps the group structure
                            // uniform across all three branches.
                            composer2.startReplaceableGroup(2069672575);
                            composer2.endGroup(false);
                        }
                        // Closes the header row and then the top-padded column, in reverse order
                        // of opening.
                        composer2.endGroup(true);
                        composer2.endGroup(true);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
