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

/**
 * Content of the reset-interval panel. A monthly interval shows a reset-day dropdown and a
 * rollover switch. Any other interval shows the interval editor.
 */
public final class ResetDayCard implements ComposableLambda4 {
    public final DataPlan settings;
    public final Function1 viewModel;
    public final int resetDay;

    public ResetDayCard(DataPlan settings, Function1 viewModel, int resetDay) {
        this.settings = settings;
        this.viewModel = viewModel;
        this.resetDay = resetDay;
    }

    @Override
    public final Object invoke(Object panel, Object period, Object composer, Object i) {
        AnimatedContentScope animate = (AnimatedContentScope) panel;
        ResetInterval day = (ResetInterval) period;
        Composer addDaySheet = (Composer) composer;
        int n = (Integer) i;
        animate.getClass();
        day.getClass();

        // If the caller gave no change state for the interval, compare its ordinal with the
        // recorded one. Set 32 if it changed and 16 if not.
        if ((n & 48) == 0) {
            n |= addDaySheet.changed(day.ordinal()) ? 32 : 16;
        }

        // When the composer allows skipping, the else branch skips straight to the group end
        // instead of emitting content.
        if (addDaySheet.shouldExecute(n & 1, (n & 145) != 144)) {
            Object empty = Sentinels.EMPTY;
            if (day == ResetInterval.MONTH) {
                // Each branch uses its own replace-group key, so changing the interval replaces
                // the content instead of reusing the other branch's slots.
                addDaySheet.startReplaceGroup(-383810429);

                MeasurePolicy layout = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, addDaySheet, 0);
                int currentCompositeKeyHash = Long.hashCode(addDaySheet.compoundKeyHash);

                CompositionLocalMap locals = addDaySheet.currentCompositionLocalMap();
                EmptyModifier modifier = EmptyModifier.INSTANCE;
                Modifier cd = ArrayBounds.materialize(addDaySheet, modifier);

                // Creates the column node on first insertion and reuses the existing node
                // otherwise. The property setters below then apply to whichever node is current.
                addDaySheet.startReusableNode();
                if (addDaySheet.inserting) {
                    addDaySheet.createNode(LayoutNode.CONSTRUCTOR);
                } else {
                    addDaySheet.useNode();
                }

                Updater.set(ComposeUiNode.SetMeasurePolicy, addDaySheet, layout);
                int intValueSet = currentCompositeKeyHash;
                Updater.set(ComposeUiNode.SetResolvedCompositionLocals, addDaySheet, locals);
                Updater.set(ComposeUiNode.SetCompositeKeyHash, addDaySheet, Integer.valueOf(intValueSet));
                Updater.applyKeyHash(addDaySheet);
                Updater.set(ComposeUiNode.SetModifier, addDaySheet, cd);

                Modifier sd = Defaults.paddingSymmetric(modifier, 4.0f, 0.0f, 2);
                Modifier ShadowedSurface = SizeKt.height(modifier, 46.0f);

                String dayOfMonth = ResourceStrings.stringResource(R.string.reset_day, addDaySheet);
                Painter intervalLabel = ComposeResources.painterResource(R.drawable.history_2, addDaySheet);
                long h = resetDay;
                Object people = addDaySheet.rememberedValue();

                // The day options are built only once and remembered. Later recompositions reuse
                // the same list.
                if (people == empty) {
                    // day choices 1..28
                    LongRange range = new LongRange(1L, 28L);
                    // Each option pairs a day number with a null second value. The range is
                    // inclusive, so there are 28 options.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    Iterator it = range.iterator();

                    while (true) {
                        LongProgressionIterator iterator = (LongProgressionIterator) it;
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Long numbers = iterator.nextLong();
                        Pair dp = new Pair(numbers, null);
                        arrayList.add(dp);
                    }
                    addDaySheet.updateRememberedValue(arrayList);
                    people = arrayList;
                }

                List dates = (List) people;
                boolean customer = addDaySheet.changedInstance(settings) | addDaySheet.changed(viewModel);
                Object p$ = addDaySheet.rememberedValue();

                // The handler is rebuilt whenever settings or the view model changes, so it never
                // keeps the old references.
                if ((customer) || p$ == empty) {
                    p$ = new ResetDayActions(settings, viewModel);
                    addDaySheet.updateRememberedValue(p$);
                }

                Function1 listener = (Function1) p$;

                DateTimeUtils.dropdownRow(sd, ShadowedSurface, dayOfMonth, intervalLabel, h, dates, false, listener, addDaySheet, 4150, 64);
                ProgressBar.divider(null, 0.0f, 0L, addDaySheet, 0, 7);

                String labelReset = ResourceStrings.stringResource(R.string.rollover, addDaySheet);
                String enabled = ResourceStrings.stringResource(R.string.rollover_description, addDaySheet);
                Painter icon = ComposeResources.painterResource(R.drawable.repeat, addDaySheet);
                boolean on = settings.getRecurring();
                boolean onSet = addDaySheet.changed(viewModel) | addDaySheet.changedInstance(settings);
                Object toggle = addDaySheet.rememberedValue();

                if (onSet || toggle == empty) {
                    toggle = new ResetDayActions(viewModel, settings);
                    addDaySheet.updateRememberedValue(toggle);
                }

                DateTimeUtils.switchRow(null, labelReset, icon, enabled, on, false, (Function1) toggle, addDaySheet, 512, 33);
                // The first end closes the column node and the second closes the replace group.
                // Each must stay paired with its start call.
                addDaySheet.endNode(true);

                addDaySheet.endNode(false);

            } else {
                addDaySheet.startReplaceGroup(-382395341);
                boolean objectSet = addDaySheet.changed(viewModel) | addDaySheet.changedInstance(settings);
                Object isExpanded = addDaySheet.rememberedValue();

                // Same remember pattern for the interval editor callback: rebuild it when the view
                // model or settings change.
                if (objectSet || isExpanded == empty) {
                    isExpanded = new DataPlanUnit(5, viewModel, settings);
                    addDaySheet.updateRememberedValue(isExpanded);
                }

                ComposableLambda3 friend = (ComposableLambda3) isExpanded;

                DataPlan.Companion dataPlan = DataPlan.Companion;
                PlanViews.intervalEditor(settings, friend, addDaySheet, 8);

                addDaySheet.endNode(false);
            }
        } else {
            addDaySheet.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
