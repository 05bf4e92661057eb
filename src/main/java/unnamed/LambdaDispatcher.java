/*
 * Packs a composable call and its captured arguments so that it can be run later as a two-argument
 * function taking a composer and a changed value. Each constructor stores up to three objects, an
 * int flags and a kind code; invoke switches on kind, casts first, second and third to the types
 * that branch expects, and calls one target with the composer. The incoming changed argument is
 * only checked to be an Integer; the changed value passed on comes from flags or a fixed constant
 * run through Hooks.updateChangedFlags.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LambdaDispatcher implements Function2 {
    /**
     * invoke casts the stored objects by kind, so the kind must match what was stored; a mismatch
     * surfaces as ClassCastException only when invoke runs.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * In most branches flags becomes the changed value with bit 0 forced on; branches 3, 5, 9, 11,
     * 15 and the default branch pass flags as a plain argument and use a constant for changed.
     */
    public final int flags;
    public final Object third;

    /**
     * Fixes kind 11; the changed parameter is not stored.
     */
    public LambdaDispatcher(SlotContent content, Object second, int flags, Object third, int changed) {
        this.kind = 11;
        this.first = content;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    /**
     * The caller supplies kind; changed is not stored.
     */
    public LambdaDispatcher(Object first, Object second, ComposableBlock third, int changed, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Fixes kind 4, whose branch invokes third with first and second as its arguments.
     */
    public LambdaDispatcher(ComposableLambda third, Object first, Object second, int flags) {
        this.kind = 4;
        this.third = third;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes kind 9; onChange goes into second and colors into third, the positions branch 9 casts
     * them from.
     */
    public LambdaDispatcher(Modifier modifier, int flags, FlowCollector onChange, SelectorColors colors, int changed) {
        this.kind = 9;
        this.first = modifier;
        this.flags = flags;
        this.second = onChange;
        this.third = colors;
    }

    public LambdaDispatcher(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Same stores as the five-argument constructor; the extra changed parameter is dropped.
     */
    public LambdaDispatcher(Object first, Object second, Object third, int flags, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int flags = this.flags;
        Object third = this.third;
        Object second = this.second;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;

        switch (this.kind) {

            case 0: {
                LayoutState state = (LayoutState) first;
                LayoutAnchor anchor = (LayoutAnchor) second;
                ComposableLambda content = (ComposableLambda) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                // Example: flags 6 gives updateChangedFlags an input of 7; flags 7 stays 7.
                BuildersKt.stateContent(state, anchor, content, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 1: {
                ArrayList list = (ArrayList) first;
                ArrayList list2 = (ArrayList) second;
                FlowCollector onChange = (FlowCollector) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                ListViews.pairedLists(list, list2, onChange, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 2: {
                Modifier modifier = (Modifier) first;
                PaddingValues padding = (PaddingValues) second;
                ComposableLambda content = (ComposableLambda) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                ComposableLambdaKt.paddedContent(modifier, padding, content, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 3: {
                PopupState state = (PopupState) first;
                PopupAnchor anchor = (PopupAnchor) second;
                ComposableLambda content = (ComposableLambda) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                // Unlike branch 0, changed comes from the constant 385 and flags is passed as a
                // separate trailing argument.
                PopupViews.popup(state, anchor, content, c, Hooks.updateChangedFlags(385), this.flags);

                return unit;
            }

            case 4: {
                ComposableLambda content = (ComposableLambda) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                // Here bit 0 is set on the result of updateChangedFlags, not on flags before the
                // call.
                content.invoke(first, second, c, Hooks.updateChangedFlags(flags) | 1);

                return unit;
            }

            case 5: {
                Modifier modifier = (Modifier) first;
                CardStyle style = (CardStyle) second;
                FlowCollector onClick = (FlowCollector) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                // changed comes from the constant 1, and flags goes in as the trailing argument.
                Cards.actionCard(modifier, style, onClick, c, Hooks.updateChangedFlags(1), this.flags);

                return unit;
            }

            case 6: {
                CardStyle style = (CardStyle) first;
                Modifier modifier = (Modifier) second;
                ComposableLambda content = (ComposableLambda) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                Cards.styledCard(style, modifier, content, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 7: {
                CardScope scope = (CardScope) first;
                DataPlan plan = (DataPlan) second;
                TrafficSnapshot snapshot = (TrafficSnapshot) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                UiUtils.planSection(scope, plan, snapshot, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 8: {
                List list = (List) first;
                Modifier modifier = (Modifier) second;
                FlowCollector onSelect = (FlowCollector) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                PlanViews.optionList(list, modifier, onSelect, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 9: {
                Modifier modifier = (Modifier) first;
                FlowCollector onChange = (FlowCollector) second;
                SelectorColors colors = (SelectorColors) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                int changed = Hooks.updateChangedFlags(7);
                // flags is passed as the second argument, right after modifier, while changed
                // comes from the constant 7.
                Selectors.indexSelector(modifier, this.flags, onChange, colors, c, changed);

                return unit;
            }

            case 10: {
                BarData data = (BarData) first;
                BarStyle style = (BarStyle) second;
                Function0 onClick = (Function0) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                Charts.barChart(data, style, onClick, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 11: {
                SlotContent content = (SlotContent) first;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                int changed = Hooks.updateChangedFlags(1);
                // second and third are passed uncast from the fields; changed comes from the
                // constant 1.
                SlotRenderers.renderSlot(content, this.second, this.flags, this.third, c, changed);

                return unit;
            }

            case 12: {
                LocalProvider provider = (LocalProvider) first;
                ComposableLambda content = (ComposableLambda) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                // second is passed through as is, without a cast.
                provider.provide(second, content, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 13: {
                BoxWithConstraintsScope state = (BoxWithConstraintsScope) first;
                ItemLayout layout = (ItemLayout) second;
                FlowCollector content = (FlowCollector) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).intValue();
                // Branches 13 and 14 unbox changedArg with intValue rather than getClass; both
                // throw on a null or non-Integer argument.
                IntRangeUtils.itemsWithLayout(state, layout, content, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 14: {
                BoxWithConstraintsScope state = (BoxWithConstraintsScope) first;
                Receiver receiver = (Receiver) second;
                FlowCollector content = (FlowCollector) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).intValue();
                IntRangeUtils.itemsWithReceiver(state, receiver, content, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 15: {
                Navigator navigator = (Navigator) first;
                NavGraph graph = (NavGraph) second;
                String route = (String) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                int changed = Hooks.updateChangedFlags(49);
                // changed comes from the constant 49, and flags is placed before the composer.
                NavViews.host(navigator, graph, route, this.flags, c, changed);

                return unit;
            }

            case 16: {
                ScopedProvider provider = (ScopedProvider) first;
                ComposableLambda content = (ComposableLambda) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                provider.provide(second, content, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 17: {
                TextStyleRef style = (TextStyleRef) first;
                Modifier modifier = (Modifier) second;
                Function2 content = (Function2) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                Intrinsics.styledContent(style, modifier, content, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            case 18: {
                KeyedScope scope = (KeyedScope) first;
                Object[] keys = (Object[]) second;
                FlowCollector content = (FlowCollector) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                scope.withKeys(keys, content, c, Hooks.updateChangedFlags(flags | 1));

                return unit;
            }

            // Catches every kind without its own case, including negative values and values above
            // 18, and renders the tab row.
            default: {
                TabState state = (TabState) first;
                Modifier modifier = (Modifier) second;
                TabColors colors = (TabColors) third;
                Composer c = (Composer) composer;
                ((Integer) changedArg).getClass();
                int changed = Hooks.updateChangedFlags(1);
                Tabs.tabRow(state, modifier, colors, this.flags, c, changed);

                return unit;
            }
        }
    }
}
