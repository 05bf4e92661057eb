/*
 * Composable body that shows the reset settings of a data plan, chosen by the ResetInterval it
 * receives. For MONTH it emits a column node holding a reset-day dropdown, a divider and a
 * rollover switch bound to plan.getRecurring(); any other interval shows PlanViews.intervalEditor
 * instead. The day list is remembered once, while the callbacks are remembered and rebuilt
 * whenever plan or edit changes. plan, edit and resetDay are captured at construction and read on
 * every invocation.
 */
package unnamed;

import com.caltarel.trafficlight.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.LongProgressionIterator;
import kotlin.ranges.LongRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResetDayCard implements ComposableLambda4 {
    public final DataPlan plan;
    public final Function1 edit;
    public final int resetDay;

    public ResetDayCard(DataPlan plan, Function1 edit, int resetDay) {
        this.plan = plan;
        this.edit = edit;
        this.resetDay = resetDay;
    }

    @Override
    public final Object invoke(Object panel, Object period, Object composer, Object changed) {
        AnimatedContentScope animate = (AnimatedContentScope) panel;
        ResetInterval interval = (ResetInterval) period;
        Composer $composer = (Composer) composer;
        int $dirty = (Integer) changed;
        animate.getClass();
        interval.getClass();

        // If neither bit 16 nor bit 32 is set, the interval's ordinal is checked with the
        // composer: 32 marks it changed and 16 unchanged.
        if (($dirty & 48) == 0) {
            $dirty |= $composer.changed(interval.ordinal()) ? 32 : 16;
        }

        // The second argument is false only when bits 16 and 128 are set and bit 0 is clear.
        // Example: changed 0 with an unchanged interval becomes 16, and 16 & 145 is 16, not 144,
        // so it is true.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 145) != 144)) {
            Object empty = Sentinels.EMPTY;
            if (interval == ResetInterval.MONTH) {
                // Each branch opens its own replace group with a distinct key, so switching
                // between MONTH and other intervals swaps the content instead of reusing it.
                $composer.startReplaceGroup(-383810429);

                MeasurePolicy layout = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, $composer, 0);
                int currentCompositeKeyHash = Long.hashCode($composer.compoundKeyHash);

                CompositionLocalMap locals = $composer.currentCompositionLocalMap();
                EmptyModifier modifier = EmptyModifier.INSTANCE;
                Modifier materialized = ArrayBounds.materialize($composer, modifier);

                $composer.startReusableNode();
                // A new layout node is created while the composer is inserting; otherwise the
                // existing node is reused.
                if ($composer.inserting) {
                    $composer.createNode(LayoutNode.CONSTRUCTOR);
                } else {
                    $composer.useNode();
                }

                Updater.set(ComposeUiNode.SetMeasurePolicy, $composer, layout);
                Updater.set(ComposeUiNode.SetResolvedCompositionLocals, $composer, locals);
                Updater.set(ComposeUiNode.SetCompositeKeyHash, $composer, Integer.valueOf(currentCompositeKeyHash));
                Updater.applyKeyHash($composer);
                Updater.set(ComposeUiNode.SetModifier, $composer, materialized);

                Modifier padding = Defaults.paddingSymmetric(modifier, 4.0f, 0.0f, 2);
                Modifier height = SizeKt.height(modifier, 46.0f);

                String resetDayTitle = ResourceStrings.stringResource(R.string.reset_day, $composer);
                Painter resetDayIcon = ComposeResources.painterResource(R.drawable.history_2, $composer);
                long selectedDay = resetDay;
                // Remembered slots are read in a fixed order on every composition (day list, day
                // handler, rollover toggle), so reordering these reads would pair each value with
                // the wrong slot.
                Object dayOptions = $composer.rememberedValue();

                // Built only on first composition: 28 pairs, each with a day from 1 to 28 first
                // and null second, then stored so later compositions reuse the same list.
                if (dayOptions == empty) {
                    // day choices 1..28
                    LongRange range = new LongRange(1L, 28L);
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    Iterator it = range.iterator();

                    while (true) {
                        LongProgressionIterator iterator = (LongProgressionIterator) it;
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Long day = iterator.nextLong();
                        Pair option = new Pair(day, null);
                        arrayList.add(option);
                    }
                    $composer.updateRememberedValue(arrayList);
                    dayOptions = arrayList;
                }

                List days = (List) dayOptions;
                // The non-short-circuit | makes both changed checks run on every pass, so each
                // comparison slot is always consumed even when the first check already reports a
                // change.
                boolean invalid = $composer.changedInstance(plan) | $composer.changed(edit);
                Object dayHandler = $composer.rememberedValue();

                // The handler is rebuilt whenever the plan or the edit function changes, so it never
                // keeps the old references.
                if ((invalid) || dayHandler == empty) {
                    dayHandler = new ResetDayActions(plan, edit);
                    $composer.updateRememberedValue(dayHandler);
                }

                Function1 listener = (Function1) dayHandler;

                CommonControls.dropdownRow(padding, height, resetDayTitle, resetDayIcon, selectedDay, days, false, listener, $composer, 4150, 64);
                ProgressBar.divider(null, 0.0f, 0L, $composer, 0, 7);

                String rolloverTitle = ResourceStrings.stringResource(R.string.rollover, $composer);
                String rolloverDescription = ResourceStrings.stringResource(R.string.rollover_description, $composer);
                Painter rolloverIcon = ComposeResources.painterResource(R.drawable.repeat, $composer);
                boolean recurring = plan.getRecurring();
                boolean rolloverInvalid = $composer.changed(edit) | $composer.changedInstance(plan);
                Object toggle = $composer.rememberedValue();

                if (rolloverInvalid || toggle == empty) {
                    toggle = new ResetDayActions(edit, plan);
                    $composer.updateRememberedValue(toggle);
                }

                CommonControls.switchRow(null, rolloverTitle, rolloverIcon, rolloverDescription, recurring, false, (Function1) toggle, $composer, 512, 33);
                $composer.endNode(true);

                $composer.endNode(false);

            } else {
                $composer.startReplaceGroup(-382395341);
                // Both checks always run for the same reason as above, keeping the slot order
                // identical on every composition.
                boolean editorInvalid = $composer.changed(edit) | $composer.changedInstance(plan);
                Object editorField = $composer.rememberedValue();

                // Same remember pattern for the interval editor callback: rebuild it when the edit
                // function or the plan changes.
                if (editorInvalid || editorField == empty) {
                    editorField = new IntervalField(5, edit, plan);
                    $composer.updateRememberedValue(editorField);
                }

                ComposableLambda3 intervalField = (ComposableLambda3) editorField;

                PlanViews.intervalEditor(plan, intervalField, $composer, 8);

                $composer.endNode(false);
            }
        } else {
            // When shouldExecute is false nothing is emitted, and the composer skips this group's
            // contents.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
