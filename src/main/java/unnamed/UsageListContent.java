/*
 * Composable lambda whose body is picked by switchId. Body 0 draws the usage bar chart for a list
 * of BucketEntry values in a BoxWithConstraintsScope. An empty list shows the no_usage_detected
 * message. Otherwise it draws a row of 40-wide columns, each with a bar scaled against the first
 * entry, a value label sized to fit inside the bar or moved below it, and the bucket's label. Body
 * 2 shows a UsageIndicator for a DataPlan held in a MutableState. flag picks tertiary over primary
 * colors in body 0 and feeds the plan derivation in body 2. Any other id returns Unit without
 * composing.
 */
package unnamed;

import com.caltarel.trafficlight.R;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class UsageListContent implements ComposableLambda3 {
    public final int switchId;
    public final Object payload;
    public final boolean flag;

    public UsageListContent(Object payload, boolean flag, int switchId) {
        this.switchId = switchId;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object changed) {
        int switchId = this.switchId;
        // Marker for a never-filled slot: each remember step below compares rememberedValue
        // against it before building and storing a value.
        Object empty = Sentinels.EMPTY;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (switchId) {
            case 0: {
                // These four setters are applied in this order to every layout node this body
                // emits, right after the node is created or reused.
                NodeSetter setModifier = ComposeUiNode.SetModifier;
                NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                NodeSetter setLocals = ComposeUiNode.SetResolvedCompositionLocals;
                NodeSetter setPolicy = ComposeUiNode.SetMeasurePolicy;
                List list = (List) payload;
                BoxWithConstraintsScope constraintsScope = (BoxWithConstraintsScope) arg0;
                Composer composer = (Composer) arg1;
                int i = (Integer) changed;
                // When the caller has not already reported whether constraintsScope changed (bits 6
                // clear), ask the composer: 4 means changed, 2 means unchanged.
                if ((i & 6) == 0) {
                    i |= composer.changed(constraintsScope) ? 4 : 2;
                }

                // The second argument is false only when the bits under mask 19 equal 18, that is,
                // when constraintsScope reported unchanged with bit 16 set and bit 0 clear. In every
                // other case the body runs.
                if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
                    // An empty list emits only the message text, padded by 16 and colored with the
                    // secondaryText color from ConfigLocal, and no chart nodes.
                    if (list.isEmpty()) {
                        composer.startReplaceGroup(-270882109);
                        Object remembered = composer.rememberedValue();
                        if (remembered == empty) {
                            // Nothing keys this value, so the FontFamily is built once for the
                            // slot and kept across recompositions.
                            remembered = SerialUtils.createEmptyState();
                            composer.updateRememberedValue(remembered);
                        }
                        FontFamily emptyFont = (FontFamily) remembered;

                        Modifier paddedModifier = Defaults.padding(EmptyModifier.INSTANCE, 16.0f);
                        String message = ResourceStrings.stringResource(R.string.no_usage_detected, composer);

                        TextKt.Text(message, paddedModifier, ((ThemeValues) composer.consume(ContentLocals.ConfigLocal)).colors.secondaryText, 0L, null, emptyFont, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 12582960, 0, 260984);
                        composer.endNode(false);
                    } else {
                        // An empty replace group keeps the group structure in step with the
                        // empty-list branch before the chart nodes are emitted.
                        composer.startReplaceGroup(-270449659);
                        composer.endNode(false);
                        Density density = constraintsScope.density;
                        long constraints = constraintsScope.constraints;
                        // maxBarHeight is the bounded max height converted from pixels to dp,
                        // minus 52. For example, 1000 px at density 2.5 gives 400 − 52 = 348. An
                        // unbounded height gives positive infinity, since infinity minus 52 stays
                        // infinity.
                        float maxBarHeight = (Constraints.getHasBoundedHeight(constraints) ? density.toDp(Constraints.getMaxHeight(constraints)) : Float.POSITIVE_INFINITY) - 52.0f;

                        // The first entry's value sets the scale for every bar, so a later entry
                        // larger than the first yields a bar taller than maxBarHeight.
                        BucketEntry maxEntry = (BucketEntry) CollectionsKt.firstOrNull(list);
                        if (maxEntry != null) {
                            float maxValue = maxEntry.size.value();

                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0f, true, new SharedLambda(2)), null, composer, 6);

                            // Key hash, locals and the materialized modifier are read before the
                            // node starts, the same sequence each node emission below follows.
                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                            Modifier modifier = EmptyModifier.INSTANCE;
                            Modifier rowMaterialized = ArrayBounds.materialize(composer, modifier);
                            // Opens the row node that holds every bar. It is closed by
                            // endNode(true) after the loop, so node starts and ends must
                            // stay paired.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(LayoutNode.CONSTRUCTOR);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setPolicy, composer, rowPolicy);
                            Updater.set(setLocals, composer, rowLocals);
                            Updater.applyKeyHash(hashCode, composer, setKeyHash, composer);
                            Updater.set(setModifier, composer, rowMaterialized);

                            // This group wraps the loop and is closed by the endNode(false) just
                            // before the row's endNode(true).
                            composer.startReplaceGroup(-1479808371);

                            int index = 0;
                            for (Object obj : list) {
                                int next = index + 1;
                                // index turns negative only after int overflow past
                                // Integer.MAX_VALUE entries, and the check then throws.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                BucketEntry bucketEntry = (BucketEntry) obj;
                                // Bar height is entry value / first value × maxBarHeight. With a
                                // first value of 2000, an entry of 500 and a maxBarHeight of 348,
                                // the bar is 87 tall.
                                float heightFraction = bucketEntry.size.value() / maxValue * maxBarHeight;
                                // The label is the formatted size with every space removed, so
                                // text such as "12 MB" becomes "12MB".
                                String label = StringsKt.replace(SizeFormat.format(new ByteSize(bucketEntry.size.value()), composer, 7), " ", "", false);
                                Density labelDensity = (Density) composer.consume(ViewLocals.LocalDensity);
                                TextMeasurer measurer = ResourceStrings.rememberMeasurer(composer);
                                boolean changedStr = composer.changed(label);

                                // Both changed calls run on every pass because | does not
                                // short-circuit, keeping slot reads identical between
                                // compositions. The font size is therefore measured again only
                                // when the label or the bar height changes.
                                boolean changedHeight = composer.changed(heightFraction) | changedStr;
                                Object rememberedSize = composer.rememberedValue();
                                if (changedHeight || rememberedSize == empty) {
                                    float minFontSize;
                                    // Label room is the bar height minus 8, converted to pixels.
                                    // In the example that is 87 − 8 = 79 dp, or 197.5 px at
                                    // density 2.5.
                                    float available = labelDensity.toPx(heightFraction - 8.0f);
                                    // If the label does not fit even at 25, the value 25 is kept
                                    // as a marker. The checks at the two fontSize == 25 sites
                                    // use it to draw the label below the bar instead of inside it.
                                    if (Defaults.measureLabelHeight(index, labelDensity, measurer, label, 25.0f) > available) {
                                        minFontSize = 25.0f;
                                    } else {
                                        // Binary search for the largest label size that fits the bar
                                        minFontSize = 26.0f;
                                        // The search starts at 26 and min only rises to midpoints
                                        // above it, so a searched size never equals the 25 marker.
                                        float maxFontSize = 125.0f;
                                        int phase = 0;
                                        // Eight halvings narrow the 26–125 range (width 99) to
                                        // about 0.39, and each trial must fit half the room. The
                                        // first midpoint is 75.5, tested against 98.75 px in the
                                        // example. min ends at the last size that fit, or stays 26
                                        // if none did.
                                        while (phase < 8) {
                                            float midFontSize = (minFontSize + maxFontSize) / 2.0f;
                                            if (Defaults.measureLabelHeight(index, labelDensity, measurer, label, midFontSize) > available / 2.0f) {
                                                maxFontSize = midFontSize;
                                            } else {
                                                minFontSize = midFontSize;
                                            }
                                            phase++;
                                        }
                                    }
                                    rememberedSize = Float.valueOf(minFontSize);
                                    composer.updateRememberedValue(rememberedSize);
                                }
                                // The remembered Float is read back through Number, so both the
                                // marker and searched sizes arrive as a plain float.
                                float fontSize = ((Number) rememberedSize).floatValue();

                                boolean changedFont = composer.changed(fontSize);
                                Object font = composer.rememberedValue();
                                if (changedFont || font == empty) {
                                    // The font is rebuilt only when fontSize changes. Its first
                                    // argument falls by 200 per bar: 600, 400 and 200 for the
                                    // first three bars, then 0.
                                    font = SerialUtils.createVariation(600.0f - index * 200.0f, fontSize, 0.0f, 22);
                                    composer.updateRememberedValue(font);
                                }
                                FontFamily labelFont = (FontFamily) font;

                                // Each entry gets a column holding the bar, then the bucket label,
                                // then, when the marker is set, the value label below.
                                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(8.0f, true, new SharedLambda(2)), null, composer, 6);

                                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                                CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                                Modifier columnMaterialized = ArrayBounds.materialize(composer, modifier);
                                    // Opens the per-entry column node. It is closed by the
                                // endNode(true) at the end of each loop pass.
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(LayoutNode.CONSTRUCTOR);
                                } else {
                                    composer.useNode();
                                }
                                Updater.set(setPolicy, composer, columnPolicy);
                                Updater.set(setLocals, composer, columnLocals);
                                Updater.applyKeyHash(hashCode2, composer, setKeyHash, composer);
                                Updater.set(setModifier, composer, columnMaterialized);

                                Modifier clipped = Clips.clip(modifier, MaterialTheme.shapes(composer).smallShape);
                                long barColor;
                                // flag selects a tertiary bar instead of primary; the inner label
                                // later takes the matching onTertiary or onPrimary color in the
                                // same way.
                                if (flag) {
                                    composer.startReplaceGroup(390162548);
                                    barColor = MaterialTheme.colors(composer).tertiary;
                                } else {
                                    composer.startReplaceGroup(390163379);
                                    barColor = MaterialTheme.colors(composer).primary;
                                }
                                composer.endNode(false);

                                // The modifier is clipped to the small shape first, so the
                                // background fill follows that shape. The bar is then sized to
                                // heightFraction tall and 40 wide.
                                Modifier barModifier = SizeKt.width(SizeKt.height(BackgroundKt.background(clipped, barColor, ShapeConstants.RECTANGLE_SHAPE), heightFraction), 40.0f);
                                Object alignment = null;
                                MeasurePolicy barPolicy = BoxKt.boxPolicy(alignment, false);

                                int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                                CompositionLocalMap barLocals = composer.currentCompositionLocalMap();
                                Modifier barMaterialized = ArrayBounds.materialize(composer, barModifier);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(LayoutNode.CONSTRUCTOR);
                                } else {
                                    composer.useNode();
                                }
                                Updater.set(setPolicy, composer, barPolicy);
                                Updater.set(setLocals, composer, barLocals);
                                Updater.applyKeyHash(hashCode1, composer, setKeyHash, composer);
                                Updater.set(setModifier, composer, barMaterialized);

                                // With the marker, the bar box stays empty and the label is drawn
                                // below it instead.
                                if (fontSize == 25.0f) {
                                    composer.startReplaceGroup(-543601124);
                                    composer.endNode(false);
                                } else {
                                    composer.startReplaceGroup(-543782753);
                                    long color;
                                    if (flag) {
                                        composer.startReplaceGroup(-1957201840);
                                        color = MaterialTheme.colors(composer).onTertiary;
                                    } else {
                                        composer.startReplaceGroup(-1957200945);
                                        color = MaterialTheme.colors(composer).onPrimary;
                                    }
                                    composer.endNode(false);
                                    Defaults.valueLabel(labelFont, color, label, composer, 6);
                                    composer.endNode(false);
                                }

                                // Closes the bar box node opened just above, whichever branch ran.
                                composer.endNode(true);

                                // The bucket label is forced to width 40 so it lines up under its
                                // bar.
                                Defaults.bucketLabel(SizeKt.requiredWidth(modifier, 40.0f), 0L, bucketEntry.label, composer, 518, 2);

                                // With the marker, the value label sits in its own 40-wide box
                                // below the bucket label, in onBackground color since it is drawn
                                // off the bar.
                                if (fontSize == 25.0f) {
                                    composer.startReplaceGroup(-789342904);
                                    Modifier belowModifier = SizeKt.width(modifier, 40.0f);
                                    MeasurePolicy belowPolicy = BoxKt.boxPolicy(alignment, false);

                                    int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                                    CompositionLocalMap belowLocals = composer.currentCompositionLocalMap();
                                    Modifier belowMaterialized = ArrayBounds.materialize(composer, belowModifier);
                                    composer.startReusableNode();
                                    if (composer.inserting) {
                                        composer.createNode(LayoutNode.CONSTRUCTOR);
                                    } else {
                                        composer.useNode();
                                    }
                                    Updater.set(setPolicy, composer, belowPolicy);
                                    Updater.set(setLocals, composer, belowLocals);
                                    Updater.applyKeyHash(hashCode3, composer, setKeyHash, composer);
                                    Updater.set(setModifier, composer, belowMaterialized);

                                    Defaults.valueLabel(labelFont, MaterialTheme.colors(composer).onBackground, label, composer, 6);
                                    composer.endNode(true);
                                    composer.endNode(false);
                                } else {
                                    composer.startReplaceGroup(-789175690);
                                    composer.endNode(false);
                                }
                                // Closes the per-entry column.
                                composer.endNode(true);
                                index = next;
                            }
                            // Closes the loop group and then the row node, in that order, matching
                            // how they were opened.
                            composer.endNode(false);
                            composer.endNode(true);
                        }
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // Body 2 renders the plan's size with handlers for size and unit changes.
                MutableState plan = (MutableState) payload;
                Composer c = (Composer) arg1;
                int intValue = (Integer) changed;
                // The body runs unless the bits under mask 17 equal 16, that is, bit 16 set and
                // bit 0 clear.
                if (c.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The derived size is rebuilt when the plan's current value or flag changes,
                    // or on the first composition.
                    boolean invalid = c.changed((DataPlan) plan.getValue()) | c.changed(flag);
                    Object derived = c.rememberedValue();
                    if (invalid || derived == empty) {
                        derived = Snapshots.derivedStateOf(new PlanDerivation(flag, plan, 2));
                        c.updateRememberedValue(derived);
                    }
                    State planSize = (State) derived;

                    double size = ((Number) planSize.getValue()).doubleValue();
                    DataUnit sizeUnit = ((DataPlan) plan.getValue()).getMainDataSizeUnit();
                    // The size handler is keyed on the MutableState object itself, not its value,
                    // so a new plan value keeps the same handler.
                    boolean sizeInvalid = c.changed(plan);
                    Object sizeHandler = c.rememberedValue();
                    if (sizeInvalid || sizeHandler == empty) {
                        sizeHandler = new StateSetter(9, plan);
                        c.updateRememberedValue(sizeHandler);
                    }
                    Function1 onSize = (Function1) sizeHandler;

                    // The unit handler is rebuilt when the plan state, the derived size state or
                    // flag changes; all three changed calls always run.
                    boolean unitInvalid = c.changed(plan) | c.changed(planSize) | c.changed(flag);
                    Object unitHandler = c.rememberedValue();
                    if (unitInvalid || unitHandler == empty) {
                        unitHandler = new UnitChoiceAction(0, plan, planSize, flag);
                        c.updateRememberedValue(unitHandler);
                    }
                    UsageIndicator.render(size, sizeUnit, onSize, (Function1) unitHandler, c, 0);
                } else {
                    c.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Bodies 1, 3 and the default (Compose's tinted action modifier, DatePicker arrow and
                // Switch content) are not in this build: nothing calls them.
                return unit;
        }
    }

    /**
     * Takes the same values as the first constructor with flag first, and stores identical fields.
     */
    public UsageListContent(boolean flag, Object payload, int switchId) {
        this.switchId = switchId;
        this.flag = flag;
        this.payload = payload;
    }
}
