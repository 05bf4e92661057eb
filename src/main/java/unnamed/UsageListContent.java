package unnamed;

import com.caltarel.trafficlight.R;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * One lambda type serving five bodies chosen by switchId: 0 draws the usage bar chart, 1 builds a
 * tinted action modifier, 2 shows the plan indicator, 3 draws the dropdown icon, and any other
 * value draws the switch content.
 */
public final class UsageListContent implements ComposableLambda3 {
    public final int switchId;
    public final Object payload;
    public final boolean flag;

    public UsageListContent(Object payload, boolean argument0, int switchId) {
        this.switchId = switchId;
        this.payload = payload;
        this.flag = argument0;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object updatedRef) {
        int switchId = this.switchId;
        Object empty = Sentinels.EMPTY;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (switchId) {
            case 0: {
                NodeSetter setNode = ComposeUiNode.SetModifier;
                NodeSetter setDensity = ComposeUiNode.SetCompositeKeyHash;
                NodeSetter setContext = ComposeUiNode.SetResolvedCompositionLocals;
                NodeSetter setLayout = ComposeUiNode.SetMeasurePolicy;
                List list = (List) payload;
                BoxWithConstraintsScope listState = (BoxWithConstraintsScope) arg0;
                Composer composer = (Composer) arg1;
                int i = (Integer) updatedRef;
                // When the caller has not already reported whether listState changed (bits 6
                // clear), ask the composer: 4 means changed, 2 means unchanged.
                if ((i & 6) == 0) {
                    i |= composer.changed(listState) ? 4 : 2;
                }

                // The second argument is false only when the bits under mask 19 equal 18, that is,
                // when listState reported unchanged with bit 16 set and bit 0 clear. In every
                // other case the body runs.
                if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
                    if (list.isEmpty()) {
                        // Each branch uses its own group key, so slots remembered for the empty
                        // message never mix with the chart's slots.
                        composer.startReplaceGroup(-270882109);
                        // The empty text style is created on first composition only and reused
                        // after that.
                        Object o = composer.rememberedValue();
                        if (o == empty) {
                            o = SerialUtils.createEmptyState();
                            composer.updateRememberedValue(o);
                        }
                        FontFamily qy = (FontFamily) o;

                        Modifier paddedModifier = Defaults.padding(EmptyModifier.INSTANCE, 16.0f);
                        String p = ResourceStrings.stringResource(R.string.no_usage_detected, composer);

                        TextKt.Text(p, paddedModifier, ((ThemeValues) composer.consume(ContentLocals.ConfigLocal)).colors.secondaryText, 0L, null, qy, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, composer, 12582960, 0, 260984);
                        composer.endNode(false);
                    } else {
                        // This group is empty but still needed, so that the group structure
                        // matches the one the empty-list branch opens.
                        composer.startReplaceGroup(-270449659);
                        composer.endNode(false);
                        Density density = listState.density;
                        long constraints = listState.constraints;
                        // 52dp is reserved below the bars for the labels. For example, a 300dp
                        // maximum leaves 248dp for the tallest bar. With unbounded constraints the
                        // bar height becomes infinite.
                        float maxBarHeight = (Constraints.getHasBoundedHeight(constraints) ? density.toDp(Constraints.getMaxHeight(constraints)) : Float.POSITIVE_INFINITY) - 52.0f;

                        // Every bar is scaled against the first entry's size, so only the first
                        // entry is drawn at the full maxBarHeight.
                        BucketEntry maxEntry = (BucketEntry) CollectionsKt.firstOrNull(list);
                        // Always non-null here, because the empty case was handled above.
                        if (maxEntry != null) {
                            float maxValue = maxEntry.size.value();

                            MeasurePolicy fy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0f, true, new SharedLambda(2)), null, composer, 6);
                            Iterable iterable = list;

                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap xh = composer.currentCompositionLocalMap();
                            Modifier f3 = EmptyModifier.INSTANCE;
                            Modifier i2 = ArrayBounds.materialize(composer, f3);
                            // Opens the row node that holds every bar. It is closed by
                            // endNode(true) after the loop, so node starts and ends must
                            // stay paired.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(LayoutNode.CONSTRUCTOR);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setLayout, composer, fy);
                            Updater.set(setContext, composer, xh);
                            Updater.applyKeyHash(hashCode, composer, setDensity, composer);
                            Updater.set(setNode, composer, i2);

                            composer.startReplaceGroup(-1479808371);

                            int i3 = 0;
                            for (Object obj : iterable) {
                                int i4 = i3 + 1;
                                // Guards against the index wrapping past Integer.MAX_VALUE.
                                if (i3 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                BucketEntry bucketEntry = (BucketEntry) obj;
                                // This is a height in dp, not a fraction. Example: first entry 2
                                // GB, this entry 1 GB, maxBarHeight 248 gives 124dp.
                                float heightFraction = bucketEntry.size.value() / maxValue * maxBarHeight;
                                // Spaces are stripped from the formatted size so the label fits
                                // the 40dp bar width.
                                String s = StringsKt.replace(SizeFormat.format(new ByteSize(bucketEntry.size.value()), composer, 7), " ", "", false);
                                Density qh = (Density) composer.consume(ViewLocals.LocalDensity);
                                TextMeasurer nn = ResourceStrings.rememberMeasurer(composer);
                                boolean changedStr = composer.changed(s);

                                boolean changedHeight = composer.changed(heightFraction) | changedStr;
                                Object rt1 = composer.rememberedValue();
                                // The font size is recomputed only when the label text or the bar
                                // height changed.
                                if (changedHeight || rt1 == empty) {
                                    float minFontSize;
                                    // Space available for a label inside the bar is the bar height
                                    // minus 8dp, converted to pixels.
                                    float rt2 = qh.toPx(heightFraction - 8.0f);
                                    // If the label does not fit even at 25, the value 25 is kept
                                    // as a marker. The checks at the two floatValue == 25 sites
                                    // use it to draw the label below the bar instead of inside it.
                                    if (Defaults.measureLabelHeight(i3, qh, nn, s, 25.0f) > rt2) {
                                        minFontSize = 25.0f;
                                    } else {
                                        // Binary search for the largest label size that fits the bar
                                        minFontSize = 26.0f;
                                        // Eight halvings of the 26 to 125 range (width 99) leave a
                                        // window of about 0.39. The lower bound is kept, so the
                                        // result always fits within half the available height.
                                        float maxFontSize = 125.0f;
                                        int phase = 0;
                                        while (phase < 8) {
                                            float midFontSize = (minFontSize + maxFontSize) / 2.0f;
                                            if (Defaults.measureLabelHeight(i3, qh, nn, s, midFontSize) > rt2 / 2.0f) {
                                                maxFontSize = midFontSize;
                                            } else {
                                                minFontSize = midFontSize;
                                            }
                                            phase++;
                                        }
                                    }
                                    Comparable valueOf = Float.valueOf(minFontSize);
                                    rt1 = valueOf;
                                    composer.updateRememberedValue(valueOf);
                                }
                                float floatValue = ((Number) rt1).floatValue();

                                boolean changedFont = composer.changed(floatValue);
                                Object font = composer.rememberedValue();
                                if (changedFont || font == empty) {
                                    // The first argument drops by 200 per entry index: 600, 400,
                                    // 200, 0, and negative after that.
                                    font = SerialUtils.createVariation(600.0f - i3 * 200.0f, floatValue, 0.0f, 22);
                                    composer.updateRememberedValue(font);
                                }
                                FontFamily qy2 = (FontFamily) font;

                                MeasurePolicy dw = ColumnKt.columnMeasurePolicy(new SpacedArrangement(8.0f, true, new SharedLambda(2)), null, composer, 6);

                                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                                CompositionLocalMap xh2 = composer.currentCompositionLocalMap();
                                Modifier i2Box = ArrayBounds.materialize(composer, f3);
                                    // Opens the per-entry column node. It is closed by the
                                // endNode(true) at the end of each loop pass.
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(LayoutNode.CONSTRUCTOR);
                                } else {
                                    composer.useNode();
                                }
                                Updater.set(setLayout, composer, dw);
                                Updater.set(setContext, composer, xh2);
                                Updater.applyKeyHash(hashCode2, composer, setDensity, composer);
                                Updater.set(setNode, composer, i2Box);

                                Modifier clipped = Clips.clip(f3, MaterialTheme.shapes(composer).smallShape);
                                long barColor;
                                // The flag selects tertiary over primary for the bar colour, and
                                // the matching on-colour is used for the text inside the bar.
                                if (flag) {
                                    composer.startReplaceGroup(390162548);
                                    barColor = MaterialTheme.colors(composer).tertiary;
                                } else {
                                    composer.startReplaceGroup(390163379);
                                    barColor = MaterialTheme.colors(composer).primary;
                                }
                                composer.endNode(false);

                                // Bars are a fixed 40dp wide and heightFraction dp tall.
                                Modifier rn3 = SizeKt.width(SizeKt.height(BackgroundKt.background(clipped, barColor, ShapeConstants.RECTANGLE_SHAPE), heightFraction), 40.0f);
                                Object g = null;
                                MeasurePolicy hy = BoxKt.boxPolicy(g, false);

                                int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                                CompositionLocalMap xh1 = composer.currentCompositionLocalMap();
                                Modifier i2Factory = ArrayBounds.materialize(composer, rn3);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(LayoutNode.CONSTRUCTOR);
                                } else {
                                    composer.useNode();
                                }
                                Updater.set(setLayout, composer, hy);
                                Updater.set(setContext, composer, xh1);
                                Updater.applyKeyHash(hashCode1, composer, setDensity, composer);
                                Updater.set(setNode, composer, i2Factory);

                                // Anything other than 25 means the label fits inside the bar. The
                                // empty group keeps the slot structure the same in both cases.
                                if (floatValue == 25.0f) {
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
                                    Defaults.valueLabel(qy2, color, s, composer, 6);
                                    composer.endNode(false);
                                }

                                // Closes the bar's box node.
                                composer.endNode(true);

                                Defaults.bucketLabel(SizeKt.requiredWidth(f3, 40.0f), 0L, bucketEntry.label, composer, 518, 2);

                                // A label marked as too big for its bar is drawn after the bucket
                                // label, in a separate 40dp box, using the background text colour.
                                if (floatValue == 25.0f) {
                                    composer.startReplaceGroup(-789342904);
                                    Modifier dp3 = SizeKt.width(f3, 40.0f);
                                    MeasurePolicy hy2 = BoxKt.boxPolicy(g, false);

                                    int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                                    CompositionLocalMap xh3 = composer.currentCompositionLocalMap();
                                    Modifier i9 = ArrayBounds.materialize(composer, dp3);
                                    composer.startReusableNode();
                                    if (composer.inserting) {
                                        composer.createNode(LayoutNode.CONSTRUCTOR);
                                    } else {
                                        composer.useNode();
                                    }
                                    Updater.set(setLayout, composer, hy2);
                                    Updater.set(setContext, composer, xh3);
                                    Updater.applyKeyHash(hashCode3, composer, setDensity, composer);
                                    Updater.set(setNode, composer, i9);

                                    Defaults.valueLabel(qy2, MaterialTheme.colors(composer).onBackground, s, composer, 6);
                                    composer.endNode(true);
                                    composer.endNode(false);
                                } else {
                                    composer.startReplaceGroup(-789175690);
                                    composer.endNode(false);
                                }
                                composer.endNode(true);
                                i3 = i4;
                            }
                            // Closes the loop group, then the row node opened before the loop.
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
                MutableState g = (MutableState) payload;
                Composer c = (Composer) arg1;
                int intValue = (Integer) updatedRef;
                if (c.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The derived value is recreated when the plan or the flag changes, so it
                    // always reads the current pair.
                    boolean value = c.changed((DataPlan) g.getValue()) | c.changed(flag);
                    Object derived = c.rememberedValue();
                    if (value || derived == empty) {
                        derived = Snapshots.derivedStateOf(new PlanDerivation(flag, g, 2));
                        c.updateRememberedValue(derived);
                    }
                    State pc = (State) derived;

                    double value3 = ((Number) pc.getValue()).doubleValue();
                    DataUnit r = ((DataPlan) g.getValue()).getMainDataSizeUnit();
                    boolean changedMovePlan = c.changed(g);
                    Object movePlanHandler = c.rememberedValue();
                    if (changedMovePlan || movePlanHandler == empty) {
                        movePlanHandler = new StateSetter(9, g);
                        c.updateRememberedValue(movePlanHandler);
                    }
                    Function1 c2 = (Function1) movePlanHandler;

                    boolean rememberedPair = c.changed(g) | c.changed(pc) | c.changed(flag);
                    Object pairKey = c.rememberedValue();
                    if (rememberedPair || pairKey == empty) {
                        pairKey = new ConfirmAction(0, g, pc, flag);
                        c.updateRememberedValue(pairKey);
                    }
                    UsageIndicator.render(value3, r, c2, (Function1) pairKey, c, 0);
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
     * Same fields as the first constructor. Only the order of the parameters differs.
     */
    public UsageListContent(boolean argument0, Object payload, int switchId) {
        this.switchId = switchId;
        this.flag = argument0;
        this.payload = payload;
    }
}
