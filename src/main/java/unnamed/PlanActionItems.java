/*
 * Supplies many small pieces of plan-screen UI through one three-argument invoke, and the kind
 * passed to the constructor fixes which piece runs. Most kinds take a scope receiver, a Composer
 * and an Integer of change flags, and either emit icons, text and layout nodes or tell the
 * composer to skip the group. Kinds 1 and 2 are measure functions instead: they take a measure
 * context, a child and constraints, and return a layout result. Kinds 19 to 21 build plan cards
 * from a PlanUsageModel that is resolved through Koin from the composition's scope and read as
 * collected state. On every path that returns Unit, each node opened with startReusableNode is
 * closed by a matching endNode.
 */
package unnamed;

import com.caltarel.trafficlight.R;

import java.util.List;
import kotlin.Triple;
import kotlin.Unit;
import org.koin.core.scope.Scope;

// Composable lambda bodies used on the plan screens, selected by kind.
public final class PlanActionItems implements ComposableLambda3 {
    /**
     * Chooses the branch of invoke for the whole life of the instance. Values 0 to 28 have their
     * own branches, and any other value falls to the default branch.
     */
    public final int kind;

    /**
     * Builds a row that holds the help icon and the help label. The node setup here is the same
     * one repeated in quickFilterItem, setDefaultItem and resetItem; only the drawable and the
     * string change.
     */
    private final Object helpItem(Object receiver, Object composerArg, Object flagsArg) {
        // The casts are unchecked, so a receiver of another type throws ClassCastException. A null
        // flags argument throws NullPointerException when it is unboxed two lines below.
        LayoutScope layoutScope = (LayoutScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Has no effect on the result, but throws NullPointerException when the receiver is null,
        // so a missing scope fails at this point.
        layoutScope.getClass();
        // The second argument is false only when bit 16 of flags is set and bit 1 is clear. For
        // flags 16, (16 & 17) ^ 16 is 0, so false; for 17 it is 1 and for 0 it is 16, so true.
        // When shouldExecute returns false, the body is replaced by skipToGroupEnd.
        if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
            // Uses a 4.0 spaced arrangement with LAMBDA_KEY and the value 54. Kinds 14 and 15
            // build the same kind of row but pass SECOND_LAMBDA_KEY and 6.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(4.0f, true, new SharedLambda(2)), ComposeUiNode.LAMBDA_KEY, composer, 54);
            // The key hash and the local map are read before the node is opened, because they are
            // applied to that node once it exists.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifier = ArrayBounds.materialize(composer, EmptyModifier.INSTANCE);
            composer.startReusableNode();
            // While the composer is inserting, a new layout node is built from the shared
            // constructor; otherwise the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // Sets the measure policy, the locals, the key hash and the modifier in that order.
            // Every node built in this class uses the same sequence.
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy);
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, currentCompositionLocalMap);
            Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, hashCode);
            Updater.applyKeyHash(composer);
            Updater.set(ComposeUiNode.SetModifier, composer, modifier);
            IconViews.icon(ComposeResources.painterResource(R.drawable.help, composer), null, null, 0L, composer, 56, 12);
            TextKt.Text(ResourceStrings.stringResource(R.string.help, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            // Closes the node opened by startReusableNode, so that the icon and the text stay its
            // children.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same row layout as helpItem, with the custom drawable and the quick filter label.
     */
    private final Object quickFilterItem(Object receiver, Object composerArg, Object flagsArg) {
        LayoutScope layoutScope = (LayoutScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        layoutScope.getClass();
        if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(4.0f, true, new SharedLambda(2)), ComposeUiNode.LAMBDA_KEY, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifier = ArrayBounds.materialize(composer, EmptyModifier.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy);
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, currentCompositionLocalMap);
            Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, hashCode);
            Updater.applyKeyHash(composer);
            Updater.set(ComposeUiNode.SetModifier, composer, modifier);
            IconViews.icon(ComposeResources.painterResource(R.drawable.custom, composer), null, null, 0L, composer, 56, 12);
            TextKt.Text(ResourceStrings.stringResource(R.string.quick_filter, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same row layout as helpItem, with the archive drawable and the set-as-default label.
     */
    private final Object setDefaultItem(Object receiver, Object composerArg, Object flagsArg) {
        LayoutScope layoutScope = (LayoutScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        layoutScope.getClass();
        if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(4.0f, true, new SharedLambda(2)), ComposeUiNode.LAMBDA_KEY, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifier = ArrayBounds.materialize(composer, EmptyModifier.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy);
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, currentCompositionLocalMap);
            Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, hashCode);
            Updater.applyKeyHash(composer);
            Updater.set(ComposeUiNode.SetModifier, composer, modifier);
            IconViews.icon(ComposeResources.painterResource(R.drawable.archive, composer), null, null, 0L, composer, 56, 12);
            TextKt.Text(ResourceStrings.stringResource(R.string.set_as_default, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same row layout as helpItem, with the wrench drawable and the reset label.
     */
    private final Object resetItem(Object receiver, Object composerArg, Object flagsArg) {
        LayoutScope layoutScope = (LayoutScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        layoutScope.getClass();
        if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(4.0f, true, new SharedLambda(2)), ComposeUiNode.LAMBDA_KEY, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifier = ArrayBounds.materialize(composer, EmptyModifier.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy);
            Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, currentCompositionLocalMap);
            Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, hashCode);
            Updater.applyKeyHash(composer);
            Updater.set(ComposeUiNode.SetModifier, composer, modifier);
            IconViews.icon(ComposeResources.painterResource(R.drawable.reset_wrench, composer), null, null, 0L, composer, 56, 12);
            TextKt.Text(ResourceStrings.stringResource(R.string.reset, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits nothing and only skips when shouldExecute returns false. Kind 22 routes here.
     */
    private final Object placeholderEmpty(Object receiver, Object composerArg, Object flagsArg) {
        LayoutScope layoutScope = (LayoutScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        layoutScope.getClass();
        if (!composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same empty body as placeholderEmptyContent, but for a ContentScope receiver. Kind 25 routes
     * here.
     */
    private final Object placeholderEmptyScaffold(Object receiver, Object composerArg, Object flagsArg) {
        ContentScope contentScope = (ContentScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        contentScope.getClass();
        if (!composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Empty body for a ContentScope receiver. Kind 23 routes here.
     */
    private final Object placeholderEmptyContent(Object receiver, Object composerArg, Object flagsArg) {
        ContentScope contentScope = (ContentScope) receiver;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        contentScope.getClass();
        if (!composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each branch casts the three arguments to the types that branch expects, so the caller must
     * pair the kind with matching arguments or a ClassCastException follows.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // These shared values are read once, up front, and reused by several branches below.
        EmptyLines emptyLines = EmptyLines.INSTANCE;
        NodeFactory constructor = LayoutNode.CONSTRUCTOR;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Draws a full-width bar of fixed height that takes its background color from the
            // indicator. The indicator is the value checked for changes.
            case 0: {
                ScrollbarIndicator indicator = (ScrollbarIndicator) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                // When bits 2 and 4 of flags are both clear, the receiver's change state is added:
                // 4 if it changed, otherwise 2.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(indicator) ? 4 : 2;
                }
                // Example: flags 16 with an unchanged indicator becomes 18, 18 & 19 is 18, so the
                // check is false; a changed indicator gives 20, 20 & 19 is 16, so it is true. Bit
                // 1 always makes the check true.
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    BoxKt.Box(BackgroundKt.background(SizeKt.height(Defaults.paddingSymmetric(emptyModifier, 0.0f, IndicatorDimens.VERTICAL_PADDING, 1).then(Sizes.FILL_WIDTH), IndicatorDimens.HEIGHT), indicator.color, LayoutKit.SHAPE), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // A measure function that takes away a horizontal inset of 10 converted to pixels on
            // each side.
            case 1: {
                MeasureContext measureScope = (MeasureContext) obj;
                MeasurableChild measurable = (MeasurableChild) obj2;
                LayoutConstraints constraints = (LayoutConstraints) obj3;
                int roundToPx = measureScope.roundToPx(10.0f);
                long value = constraints.value;
                // Example: if roundToPx gives 20, then doubled is 40, and a child measured 300
                // wide is reported as 260 wide with its height unchanged.
                int doubled = roundToPx * 2;
                // Measure narrower by the inset on both sides, then shrink the reported width
                PlacedChild placeable = measurable.measure(ConstraintOffsets.offset(doubled, 0, value));
                int height = placeable.height;
                // The placement action receives the single inset and 0. Kind 2 passes 1 in that
                // position for its vertical form.
                return measureScope.layout(placeable.width - doubled, height, emptyLines, new PlacementAction(roundToPx, 0, placeable));
            }
            // The vertical counterpart of kind 1: the doubled inset goes to the second offset
            // argument, and it is taken off the reported height instead of the width.
            case 2: {
                MeasureContext measureScope = (MeasureContext) obj;
                MeasurableChild measurable = (MeasurableChild) obj2;
                LayoutConstraints constraints = (LayoutConstraints) obj3;
                int roundToPx = measureScope.roundToPx(10.0f);
                long value = constraints.value;
                int doubled = roundToPx * 2;
                PlacedChild placeable = measurable.measure(ConstraintOffsets.offset(0, doubled, value));
                // Example: with an inset of 20 pixels, a child 100 high is reported as 60 high.
                int height = placeable.height - doubled;
                return measureScope.layout(placeable.width, height, emptyLines, new PlacementAction(roundToPx, 1, placeable));
            }
            case 3: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                layoutScope.getClass();
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    // Shows the delete label in the theme's error color, read from ConfigLocal.
                    TextKt.Text(ResourceStrings.stringResource(R.string.delete, composer), null, ((ThemeValues) composer.consume(ContentLocals.ConfigLocal)).colors.error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                layoutScope.getClass();
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    // The save icon gets the save string as its description. This differs from
                    // kind 13, whose icon passes null.
                    Painter painter = ComposeResources.painterResource(R.drawable.save, composer);
                    String stringResource = ResourceStrings.stringResource(R.string.save, composer);
                    IconViews.icon(painter, stringResource, null, 0L, composer, 8, 12);
                    // paddingEach is given 8.0 in its first edge argument, so the text sits apart
                    // from the icon before it.
                    Modifier padding = Defaults.paddingEach(EmptyModifier.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                    TextKt.Text(ResourceStrings.stringResource(R.string.save, composer), padding, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Emits nothing for a ContentScope receiver; it only skips when told to.
            case 5: {
                ContentScope contentScope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                contentScope.getClass();
                if (!composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                layoutScope.getClass();
                // Shows the save label. Kinds 7 and 11 render the same text.
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    TextKt.Text(ResourceStrings.stringResource(R.string.save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                layoutScope.getClass();
                // Same save label as kinds 6 and 11.
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    TextKt.Text(ResourceStrings.stringResource(R.string.save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                cardScope.getClass();
                // Emits nothing for a CardScope receiver. Kind 16 and the default branch behave
                // the same way.
                if (!composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                cardScope.getClass();
                // Shows the no-apps message in the theme's onSurface color, with the padding and
                // text option built just above it.
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    Modifier padding = Defaults.paddingEach(EmptyModifier.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                    String text = ResourceStrings.stringResource(R.string.no_apps, composer);
                    TextOption option = TextOptions.defaultOption();
                    TextKt.Text(text, padding, ((ThemeValues) composer.consume(ContentLocals.ConfigLocal)).colors.onSurface, 0L, null, option, 0L, null, 0L, 2, false, 1, 0, null, composer, 48, 24960, 241528);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                ItemIndicator itemIndicator = (ItemIndicator) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                itemIndicator.getClass();
                // Shows a checkmark icon described by the selected-item string.
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    IconViews.icon(ComposeResources.painterResource(R.drawable.checkmark, composer), ResourceStrings.stringResource(R.string.selected_item, composer), null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                layoutScope.getClass();
                // Same save label as kinds 6 and 7.
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    TextKt.Text(ResourceStrings.stringResource(R.string.save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                ConfirmDialogScope confirmDialogScope = (ConfirmDialogScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                confirmDialogScope.getClass();
                // Shows the text that confirms deleting a plan.
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    TextKt.Text(ResourceStrings.stringResource(R.string.delete_plan_confirmation, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                layoutScope.getClass();
                // A magic icon with no description, then the calculate-usage label padded by 8.0
                // in its first edge argument.
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    Painter painter = ComposeResources.painterResource(R.drawable.magic, composer);
                    IconViews.icon(painter, null, null, 0L, composer, 56, 12);
                    Modifier padding = Defaults.paddingEach(EmptyModifier.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14);
                    TextKt.Text(ResourceStrings.stringResource(R.string.calculate_usage, composer), padding, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                layoutScope.getClass();
                // Same icon-and-label row as helpItem. Here the row policy gets SECOND_LAMBDA_KEY
                // and 6, and the row is built inline.
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    SharedLambda alignment = new SharedLambda(2);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(4.0f, true, alignment), ComposeUiNode.SECOND_LAMBDA_KEY, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier modifier = ArrayBounds.materialize(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, currentCompositionLocalMap);
                    Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, hashCode);
                    Updater.applyKeyHash(composer);
                    Updater.set(ComposeUiNode.SetModifier, composer, modifier);
                    Painter painter = ComposeResources.painterResource(R.drawable.help, composer);
                    IconViews.icon(painter, null, null, 0L, composer, 56, 12);
                    TextKt.Text(ResourceStrings.stringResource(R.string.help, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                layoutScope.getClass();
                // Same row as kind 14, with the close drawable and the close label.
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    SharedLambda alignment = new SharedLambda(2);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(4.0f, true, alignment), ComposeUiNode.SECOND_LAMBDA_KEY, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
                    Modifier modifier = ArrayBounds.materialize(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy);
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, currentCompositionLocalMap);
                    Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, hashCode);
                    Updater.applyKeyHash(composer);
                    Updater.set(ComposeUiNode.SetModifier, composer, modifier);
                    Painter painter = ComposeResources.painterResource(R.drawable.close, composer);
                    IconViews.icon(painter, null, null, 0L, composer, 56, 12);
                    TextKt.Text(ResourceStrings.stringResource(R.string.close, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                cardScope.getClass();
                // Emits nothing for a CardScope receiver.
                if (!composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                cardScope.getClass();
                // Shows a hint card that tells the user to press the card to set up plan data. It
                // uses the info drawable and the theme's primary color.
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    PlanCards.showHint(ResourceStrings.stringResource(R.string.hint, composer), ResourceStrings.stringResource(R.string.press_the_card_to_configure_plan_data, composer), ComposeResources.painterResource(R.drawable.info, composer), ((ThemeValues) composer.consume(ContentLocals.ConfigLocal)).colors.primary, null, null, null, composer, 512, 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                cardScope.getClass();
                // Shows a placeholder tinted with the theme's primary color.
                if (composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    long primary = ((ThemeValues) composer.consume(ContentLocals.ConfigLocal)).colors.primary;
                    LayoutKit.placeholder(new ColorHolder(primary), composer, 6, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Usage card: a column with a header and a row of a safety status card and a usage
            // level.
            case 19: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                cardScope.getClass();
                // Uses the same change-flag step as kind 0, here checking the card scope for
                // changes.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(cardScope) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // The column's modifier comes from the card scope, so the column takes on the
                    // card's own modifier.
                    Modifier cardModifier = CardScope.cardModifier(cardScope);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutKit.PlanCardContent, ComposeUiNode.ALTERNATE_KEY, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = ArrayBounds.materialize(composer, cardModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setContent = ComposeUiNode.SetMeasurePolicy;
                    Updater.set(setContent, composer, columnPolicy);
                    NodeSetter setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
                    Updater.set(setLocalMap, composer, localMap);
                    NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                    Updater.set(setKeyHash, composer, hashCode);
                    Updater.applyKeyHash(composer);
                    NodeSetter setModifier = ComposeUiNode.SetModifier;
                    // The column is set up completely before the header is emitted into it.
                    Updater.set(setModifier, composer, modifier);
                    PlanCards.showHeader(ResourceStrings.stringResource(R.string.usage, composer), composer, 0);
                    // The row is measured at its maximum intrinsic height, with children spaced
                    // 8.0 apart.
                    Modifier rowBase = Modifiers.intrinsicHeight(emptyModifier, IntrinsicMode.Max);
                    SharedLambda alignment = new SharedLambda(2);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0f, true, alignment), ComposeUiNode.SECOND_LAMBDA_KEY, composer, 6);
                    int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                    Modifier rowModifier = ArrayBounds.materialize(composer, rowBase);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setContent, composer, rowPolicy);
                    Updater.set(setLocalMap, composer, rowLocalMap);
                    // For this inner row, the key-hash value and its application are passed in one
                    // applyKeyHash call rather than through a set call followed by applyKeyHash.
                    Updater.applyKeyHash(rowHashCode, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, rowModifier);
                    // The view model is resolved through Koin from the composition's scope. With
                    // no scope, the branch ends in throwIllegalState.
                    Scope owner = ScopeProviders.currentScope(composer);
                    if (owner != null) {
                        // Resolves the view model for this composition scope without a qualifier.
                        PlanUsageModel planViewModel = (PlanUsageModel) KoinInjection.resolve(PlanUsageModel.class, owner, null, composer);
                        // Collecting safety as state lets changes to that flow reach this card.
                        State safetyState = StateCollectors.collectAsState(planViewModel.safety, composer);
                        UsageTrend safety = (UsageTrend) safetyState.getValue();
                        CompositionLocal themeLocal = ContentLocals.ConfigLocal;
                        long primary = ((ThemeValues) composer.consume(themeLocal)).colors.primary;
                        Painter painter = ComposeResources.painterResource(R.drawable.shield, composer);
                        String title = ResourceStrings.stringResource(R.string.safety, composer);
                        String tooltip = ResourceStrings.stringResource(R.string.safety_tooltip, composer);
                        // Pick the label for the current safety level
                        int ordinal = ((UsageTrend) safetyState.getValue()).ordinal();
                        int groupKey;
                        int labelRes;
                        // Ordinal 0 picks the safe label, 1 the neutral label and 2 the unsafe
                        // label; each choice also comes with its own group key for groupString.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    // Any ordinal above 2 leaves through throwNoBranch and draws
                                    // no label.
                                    composer.startReplaceGroup(1576470330);
                                    composer.endNode(false);
                                    SharedLambda.throwNoBranch();
                                    return null;
                                }
                                groupKey = 1576477868;
                                labelRes = R.string.unsafe;
                            } else {
                                groupKey = 1576475085;
                                labelRes = R.string.neutral;
                            }
                        } else {
                            groupKey = 1576472426;
                            labelRes = R.string.safe;
                        }
                        String label = SharedHelpers.groupString(composer, groupKey, labelRes, composer, false);
                        // The status card receives the safety value together with the label chosen
                        // for it.
                        PlanCards.showStatusCard(safety, primary, painter, title, tooltip, new AnnotatedString(label), composer, 4102, 0);
                        // The usage level is collected as a Number and passed to showLevel as an
                        // int.
                        PlanCards.showLevel(((Number) StateCollectors.collectAsState(planViewModel.usageLevel, composer).getValue()).intValue(), ((ThemeValues) composer.consume(themeLocal)).colors.primary, composer, 6, 0);
                        // Closes the row first and then the column, in the reverse of the order
                        // they were opened.
                        composer.endNode(true);
                        composer.endNode(true);
                        return unit;
                    }
                    Errors.throwIllegalState("No Koin scope was provided to the composition");
                    return null;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            // Budget card: a header, then a row with two status cards that show the budget left
            // for today and the daily amount.
            case 20: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                cardScope.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(cardScope) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    Modifier cardModifier = CardScope.cardModifier(cardScope);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutKit.PlanCardContent, ComposeUiNode.ALTERNATE_KEY, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = ArrayBounds.materialize(composer, cardModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setContent = ComposeUiNode.SetMeasurePolicy;
                    Updater.set(setContent, composer, columnPolicy);
                    NodeSetter setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
                    Updater.set(setLocalMap, composer, localMap);
                    NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                    Updater.set(setKeyHash, composer, hashCode);
                    Updater.applyKeyHash(composer);
                    NodeSetter setModifier = ComposeUiNode.SetModifier;
                    Updater.set(setModifier, composer, modifier);
                    PlanCards.showHeader(ResourceStrings.stringResource(R.string.budget, composer), composer, 0);
                    // This Boolean from ColorsLocal feeds both derived values below, so a change
                    // to it rebuilds them.
                    boolean booleanValue = (Boolean) composer.consume(ThemeProviders.ColorsLocal);
                    SharedLambda alignment = new SharedLambda(2);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0f, true, alignment), ComposeUiNode.SECOND_LAMBDA_KEY, composer, 6);
                    int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                    // Unlike the usage row, this row uses the plain empty modifier, without
                    // intrinsic height.
                    Modifier rowModifier = ArrayBounds.materialize(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setContent, composer, rowPolicy);
                    Updater.set(setLocalMap, composer, rowLocalMap);
                    Updater.applyKeyHash(rowHashCode, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, rowModifier);
                    Scope owner = ScopeProviders.currentScope(composer);
                    // Without a Koin scope, this branch ends in throwIllegalState before any view
                    // model state is read.
                    if (owner == null) {
                        Errors.throwIllegalState("No Koin scope was provided to the composition");
                        return null;
                    }
                    // Resolves the same view model type as kinds 19 and 21, from the composition's
                    // Koin scope.
                    PlanUsageModel planViewModel = (PlanUsageModel) KoinInjection.resolve(PlanUsageModel.class, owner, null, composer);
                    State budget = StateCollectors.collectAsState(planViewModel.budget, composer);
                    // The non-short-circuit | runs both changed calls on every pass, while ||
                    // would skip the second one whenever the first is true.
                    boolean changed = composer.changed(((Number) budget.getValue()).longValue()) | composer.changed(booleanValue);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = Sentinels.EMPTY;
                    // The derived state is built again when the budget or the Boolean changes, or
                    // when nothing has been remembered yet and the slot holds the EMPTY sentinel.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = Snapshots.derivedStateOf(new BudgetParts(booleanValue, budget, 1));
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The stored state holds a Triple whose parts are split between the large and
                    // small text spans.
                    State todayState = (State) rememberedValue;
                    CompositionLocal themeLocal = ContentLocals.ConfigLocal;
                    long primary = ((ThemeValues) composer.consume(themeLocal)).colors.primary;
                    Painter todayPainter = ComposeResources.painterResource(R.drawable.today, composer);
                    String todayTitle = ResourceStrings.stringResource(R.string.today, composer);
                    // Amount in large text, unit in smaller text
                    StyledTextBuilder todayBuilder = new StyledTextBuilder();
                    long largeSize = TextUnits.sp(24);
                    int largeStyle = todayBuilder.pushStyle(new TextSpanStyle(0L, largeSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533));
                    // The finally block pops the pushed style even if reading or casting the
                    // triple throws, which keeps the builder's style stack balanced.
                    try {
                        Object first = ((Triple) todayState.getValue()).getFirst();
                        Object second = ((Triple) todayState.getValue()).getSecond();
                        // The first two triple parts are joined by string conversion. A triple (a,
                        // b, c) shows "ab" at 24 sp, and c follows at 20 sp.
                        todayBuilder.append("" + first + second);
                    } finally {
                        todayBuilder.pop(largeStyle);
                    }
                    long smallSize = TextUnits.sp(20);
                    int smallStyle = todayBuilder.pushStyle(new TextSpanStyle(0L, smallSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533));
                    try {
                        // The third part must be a String, or the cast throws inside this try
                        // block.
                        todayBuilder.append((String) ((Triple) todayState.getValue()).getThird());
                    } finally {
                        todayBuilder.pop(smallStyle);
                    }
                    AnnotatedString todayText = todayBuilder.toAnnotatedString();
                    UsageTrend neutral = UsageTrend.NEUTRAL;
                    // Both budget cards use NEUTRAL, so neither one reflects a safety level.
                    PlanCards.showStatusCard(neutral, primary, todayPainter, todayTitle, null, todayText, composer, 4150, 16);
                    State budgetToday = StateCollectors.collectAsState(planViewModel.budgetToday, composer);
                    // Uses the same both-sides change check as the first card, applied here to
                    // budgetToday.
                    boolean changed2 = composer.changed(((Number) budgetToday.getValue()).longValue()) | composer.changed(booleanValue);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        // Follows the same pattern as the first card, built over budgetToday; the
                        // last BudgetParts argument is 0 here and 1 for the first card.
                        rememberedValue2 = Snapshots.derivedStateOf(new BudgetParts(booleanValue, budgetToday, 0));
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    State dailyState = (State) rememberedValue2;
                    long dailyPrimary = ((ThemeValues) composer.consume(themeLocal)).colors.primary;
                    Painter dailyPainter = ComposeResources.painterResource(R.drawable.calendar_month, composer);
                    String dailyTitle = ResourceStrings.stringResource(R.string.daily, composer);
                    // Builds the styled text with the same 24 sp and 20 sp split as the first
                    // card.
                    StyledTextBuilder dailyBuilder = new StyledTextBuilder();
                    long dailyLargeSize = TextUnits.sp(24);
                    int dailyLargeStyle = dailyBuilder.pushStyle(new TextSpanStyle(0L, dailyLargeSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533));
                    try {
                        Object first = ((Triple) dailyState.getValue()).getFirst();
                        Object second = ((Triple) dailyState.getValue()).getSecond();
                        dailyBuilder.append("" + first + second);
                    } finally {
                        dailyBuilder.pop(dailyLargeStyle);
                    }
                    long dailySmallSize = TextUnits.sp(20);
                    int dailySmallStyle = dailyBuilder.pushStyle(new TextSpanStyle(0L, dailySmallSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65533));
                    try {
                        dailyBuilder.append((String) ((Triple) dailyState.getValue()).getThird());
                    } finally {
                        dailyBuilder.pop(dailySmallStyle);
                    }
                    PlanCards.showStatusCard(neutral, dailyPrimary, dailyPainter, dailyTitle, null, dailyBuilder.toAnnotatedString(), composer, 4150, 16);
                    // Closes the row first and then the column.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Weekly card: a header, then a box with a clipped primary-color background that holds
            // the week's budget list.
            case 21: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                cardScope.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(cardScope) ? 4 : 2;
                }
                if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
                    Modifier cardModifier = CardScope.cardModifier(cardScope);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutKit.PlanCardContent, ComposeUiNode.ALTERNATE_KEY, composer, 0);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = ArrayBounds.materialize(composer, cardModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setContent = ComposeUiNode.SetMeasurePolicy;
                    Updater.set(setContent, composer, columnPolicy);
                    NodeSetter setLocalMap = ComposeUiNode.SetResolvedCompositionLocals;
                    Updater.set(setLocalMap, composer, localMap);
                    NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                    Updater.set(setKeyHash, composer, hashCode);
                    Updater.applyKeyHash(composer);
                    NodeSetter setModifier = ComposeUiNode.SetModifier;
                    Updater.set(setModifier, composer, modifier);
                    // Here the scope is checked before the header is emitted, so a missing scope
                    // ends the branch while only the column has been opened.
                    Scope owner = ScopeProviders.currentScope(composer);
                    if (owner == null) {
                        Errors.throwIllegalState("No Koin scope was provided to the composition");
                        return null;
                    }
                    // budgetWeek is collected right away; its value must be a List for renderList
                    // below.
                    State budgetWeek = StateCollectors.collectAsState(((PlanUsageModel) KoinInjection.resolve(PlanUsageModel.class, owner, null, composer)).budgetWeek, composer);
                    PlanCards.showHeader(ResourceStrings.stringResource(R.string.this_week, composer), composer, 0);
                    CompositionLocal themeLocal = ContentLocals.ConfigLocal;
                    // The background is clipped to the theme typography's shape, drawn in the
                    // primary color and padded by 6.0 inside.
                    Modifier boxBase = Defaults.padding(BackgroundKt.background(Clips.clip(emptyModifier, ((ThemeValues) composer.consume(themeLocal)).typography.shape), ((ThemeValues) composer.consume(themeLocal)).colors.primary, LayoutKit.SHAPE), 6.0f);
                    // A box policy built with BOX_KEY and false holds the list.
                    MeasurePolicy boxPolicy = BoxKt.boxPolicy(ComposeUiNode.BOX_KEY, false);
                    int boxHashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
                    Modifier boxModifier = ArrayBounds.materialize(composer, boxBase);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setContent, composer, boxPolicy);
                    Updater.set(setLocalMap, composer, boxLocalMap);
                    Updater.applyKeyHash(boxHashCode, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, boxModifier);
                    // The list value is cast to a raw List and handed over as it is, with a null
                    // second argument.
                    PlanList.renderList((List) budgetWeek.getValue(), null, composer, 0);
                    // Closes the box first and then the column.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kinds 22 to 28 forward to the private helpers above with unchanged arguments.
            case 22:
                return placeholderEmpty(obj, obj2, obj3);
            case 23:
                return placeholderEmptyContent(obj, obj2, obj3);
            case 24:
                return helpItem(obj, obj2, obj3);
            case 25:
                return placeholderEmptyScaffold(obj, obj2, obj3);
            case 26:
                return resetItem(obj, obj2, obj3);
            case 27:
                return setDefaultItem(obj, obj2, obj3);
            case 28:
                return quickFilterItem(obj, obj2, obj3);
            // Every kind outside 0 to 28, including negative ones, ends up here and must be given
            // a CardScope receiver.
            default: {
                CardScope cardScope = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                cardScope.getClass();
                if (!composer.shouldExecute(flags & 1, ((flags & 17) ^ 16) != 0)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Stores the kind once; nothing else changes it, and it decides which branch every later
     * invoke takes.
     */
    public PlanActionItems(int i) {
        this.kind = i;
    }
}
