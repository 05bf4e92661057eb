/*
 * Renders History's filter panel as nested layout nodes: an outer column holding a padded inner
 * column, then a scrollable button row. The inner column shows a filter title, a row of two filter
 * options taken from the filters pair, a divider, a list title and a list built from the view
 * model's hour-mode flow. The button row holds two buttons whose enabled state comes from
 * buttonsEnabled and whose actions act on the view model and settings. Callbacks are remembered
 * and rebuilt only when the inputs they capture change, and each started node is closed in reverse
 * order.
 */
package unnamed;

import android.content.Context;

import com.caltarel.trafficlight.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Composable settings content: kind 0, History's filter panel (the kind 1 body, a plan's header
 * actions, is cut).
 */
public final class SettingsContent implements ComposableLambda3 {
    // Selects which composable body invoke renders.
    public final int kind;
    /**
     * fontFamily, context, filters and buttonsEnabled are stored as Object and cast back to their
     * real types inside invoke.
     */
    public final Object fontFamily;
    public final Object context;
    public final HistoryViewModel viewModel;
    public final State listType;
    public final Object filters;
    public final UsageRepository settings;
    public final Object buttonsEnabled;

    /**
     * Builds kind 0, the filter and list panel.
     */
    public SettingsContent(FontFamily fontFamily, HistoryViewModel viewModel, Context context, State listType, UsageRepository settings, State filters, State buttonsEnabled) {
        // This constructor always sets kind 0, so invoke takes the filter-panel branch.
        this.kind = 0;
        this.fontFamily = fontFamily;
        this.viewModel = viewModel;
        this.context = context;
        this.listType = listType;
        this.settings = settings;
        this.filters = filters;
        this.buttonsEnabled = buttonsEnabled;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NodeFactory nodeFactory = LayoutNode.CONSTRUCTOR;
        Object empty = Sentinels.EMPTY;
        // Only kind 0 renders anything; any other kind falls through to the final return of unit
        // without emitting nodes.
        switch (kind) {
            case 0:
                {
                    FontFamily fontFamily = (FontFamily) this.fontFamily;
                    Context context = (Context) this.context;
                    State filters = (State) this.filters;
                    State buttonsEnabled = (State) this.buttonsEnabled;
                    ColumnScope columnScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    columnScope.getClass();
                    // Execution is skipped only when bits 0 and 4 of flags give exactly 16; for
                    // example, flags 16 skips, while 17 or 0 composes.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        Object top = Arrangement.Top;
                        Object start = Alignment.Start;
                        // The outer column uses top arrangement and start alignment with no
                        // modifier of its own.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnMaterialized = ArrayBounds.materialize(composer, modifier);
                        // Each node follows the same order: start, create or reuse, then measure
                        // policy, locals, key hash and modifier. Each start needs a matching
                        // endNode(true) further down.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = ComposeUiNode.SetMeasurePolicy;
                        Updater.set(setPolicy, composer, columnPolicy);
                        NodeSetter setLocals = ComposeUiNode.SetResolvedCompositionLocals;
                        Updater.set(setLocals, composer, columnLocals);
                        NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                        Updater.set(setKeyHash, composer, hashCode);
                        Updater.applyKeyHash(composer);
                        NodeSetter setModifier = ComposeUiNode.SetModifier;
                        Updater.set(setModifier, composer, columnMaterialized);
                        // The inner column is padded by 16 units through paddingSymmetric; the two
                        // filter and list sections live inside it.
                        Modifier padded = Defaults.paddingSymmetric(modifier, 16.0F, 0.0F, 2);
                        MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                        int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap innerLocals = composer.currentCompositionLocalMap();
                        Modifier innerMaterialized = ArrayBounds.materialize(composer, padded);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, innerPolicy);
                        Updater.set(setLocals, composer, innerLocals);
                        // Inner nodes use this four-argument applyKeyHash, which sets and applies
                        // the key hash in one call, in place of the separate set and apply used
                        // for the outer column.
                        Updater.applyKeyHash(hashCode2, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, innerMaterialized);
                        String filterTitle = ResourceStrings.stringResource(R.string.filter, composer);
                        TextKt.Text(filterTitle, null, 0L, 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.typography(composer).titleStyle, composer,
                                12582912, 0, 130942);
                        // The filter options are spaced 6 units apart in a row aligned to the top.
                        SpacedArrangement filterArrangement = new SpacedArrangement(6.0F, true, new SharedLambda(2));
                        Object alignTop = ComposeUiNode.LAMBDA_KEY;
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(filterArrangement, alignTop, composer, 6);
                        int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap filterLocals = composer.currentCompositionLocalMap();
                        Modifier filterMaterialized = ArrayBounds.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, rowPolicy);
                        Updater.set(setLocals, composer, filterLocals);
                        Updater.applyKeyHash(hashCode3, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, filterMaterialized);
                        // The pair's first query feeds the primary option with index 1 and its
                        // second feeds the secondary option with index 2; each reads filters
                        // again, so both see the current pair.
                        FilterRows.filterOption(ResourceStrings.stringResource(R.string.primary, composer), 1, (UsageQuery) ((Pair) filters.getValue()).getFirst(), composer, 4486);
                        FilterRows.filterOption(ResourceStrings.stringResource(R.string.secondary, composer), 2, (UsageQuery) ((Pair) filters.getValue()).getSecond(), composer, 4486);
                        // Closes the filter row so that the divider and list title go back into
                        // the inner column.
                        composer.endNode(true);
                        ProgressBar.divider(Defaults.paddingSymmetric(modifier, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
                        TextKt.Text(ResourceStrings.stringResource(R.string.list, composer), null, 0L, 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0,
                                MaterialTheme.typography(composer).titleStyle, composer, 12582912, 0, 130942);
                        // Hour mode is collected from the view model's flow as state, so a new
                        // value recomposes this panel and invalidates the list row below.
                        State hourMode = StateCollectors.collectAsState(viewModel.getHourModeFlow(), composer);
                        Modifier fillMaxWidth = SizeKt.FILL_MAX_WIDTH;
                        SpacedArrangement listArrangement = new SpacedArrangement(4.0F, true, new SharedLambda(2));
                        Object header = CommonUi.LIST_HEADER;
                        // The list row callback is rebuilt when the context, hour mode, list
                        // type, view model or settings change, or when the slot is empty on
                        // first composition.
                        boolean invalid = composer.changedInstance(context) | composer.changed(hourMode);
                        // The non-short-circuit | makes every changed or changedInstance call run
                        // on every pass, so no comparison is skipped once an earlier one reports a
                        // change.
                        invalid |= composer.changed(listType) | composer.changedInstance(viewModel);
                        invalid |= composer.changedInstance(settings);
                        Object listRow = composer.rememberedValue();
                        if (invalid || listRow == empty) {
                            listRow = new SettingsRow(context, hourMode, listType, viewModel, settings, 6);
                            composer.updateRememberedValue(listRow);
                        }
                        // The list row spans full width and uses the 0.05F value with 4-unit
                        // spacing; the remembered SettingsRow draws each entry.
                        ProgressBar.columnRow(header, fillMaxWidth, 0.05F, listArrangement, null, (ComposableLambda3) listRow, composer, 3510, 16);
                        ProgressBar.divider(Defaults.paddingSymmetric(modifier, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
                        // Closes the inner padded column; the button row that follows belongs
                        // directly to the outer column.
                        composer.endNode(true);
                        // The button row scrolls vertically, with a scroll state whose initial
                        // value is Integer.MAX_VALUE, and gets 16 units as its fourth padding
                        // value.
                        Modifier buttonRowModifier = Defaults.paddingEach(ScrollKt.verticalScroll(fillMaxWidth, ScrollKt.rememberScrollState(Integer.MAX_VALUE, composer, 6, 0), false), 0.0F, 0.0F, 0.0F, 16.0F, 7);
                        MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new SharedLambda(2)), alignTop, composer, 6);
                        int hashCode4 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap buttonRowLocals = composer.currentCompositionLocalMap();
                        Modifier buttonRowMaterialized = ArrayBounds.materialize(composer, buttonRowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, buttonRowPolicy);
                        Updater.set(setLocals, composer, buttonRowLocals);
                        Updater.applyKeyHash(hashCode4, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, buttonRowMaterialized);
                        // Both buttons share this padding of 16 units on the sides and 4 units on
                        // top and bottom.
                        PaddingValues contentPadding = new PaddingValues(16.0F, 4.0F, 16.0F, 4.0F);
                        Spacer.spacer(composer, SizeKt.height(modifier, 8.0F));
                        // buttonsEnabled is read once for each button, and both buttons get the
                        // same current value.
                        boolean resetEnabled = (Boolean) buttonsEnabled.getValue();
                        ContentColors resetColors = ColorDefaultsProvider.defaultColors(composer);
                        // The reset and save actions are each remembered in their own slot and
                        // rebuilt only when the view model or settings instance changes.
                        boolean resetInvalid = composer.changedInstance(viewModel) | composer.changedInstance(settings);
                        Object resetAction = composer.rememberedValue();
                        if (resetInvalid || resetAction == empty) {
                            // SelectionAction mode 0 backs the left-labelled button, and mode 1
                            // below backs the right-labelled one.
                            resetAction = new SelectionAction(viewModel, settings, 0);
                            composer.updateRememberedValue(resetAction);
                        }
                        ButtonKt.Button((Function0) resetAction, null, resetEnabled, null, resetColors, null, contentPadding, CommonUi.LEFT_BUTTON_LABEL, composer, 817889280, 362);
                        boolean saveEnabled = (Boolean) buttonsEnabled.getValue();
                        ContentColors saveColors = ColorDefaultsProvider.defaultColors(composer);
                        boolean saveInvalid = composer.changedInstance(viewModel) | composer.changedInstance(settings);
                        Object saveAction = composer.rememberedValue();
                        if (saveInvalid || saveAction == empty) {
                            saveAction = new SelectionAction(viewModel, settings, 1);
                            composer.updateRememberedValue(saveAction);
                        }
                        ButtonKt.Button((Function0) saveAction, null, saveEnabled, null, saveColors, null, contentPadding, CommonUi.RIGHT_BUTTON_LABEL, composer, 817889280, 362);
                        Spacer.spacer(composer, SizeKt.height(modifier, 8.0F));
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
        // Reached only for kinds other than 0, returning unit without composing.
        return unit;
    }
}
