/*
 * A single three-argument callback whose behaviour is picked by caseId, with state holding the
 * object that case works on; invoke casts state and its three arguments to the types the chosen
 * case expects. Most cases take a scope, a composer and an int of change flags, and either emit
 * content through the composer or call comp.U() instead. Cases 1, 18 and 20 take a measure scope,
 * a measurable and constraints, measure once and return the result of u0. Cases 3 and 19 take
 * start, end and a flag and return a Boolean, case 21 returns a modifier, and the rest return
 * unit. Case 15 builds case-12 instances and keeps them in a cache keyed by item.
 */
package unnamed;

import com.caltarel.trafficlight.R;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ComposeContentLambda implements ComposableLambda3 {

    /**
     * Chooses the branch of invoke: 0 to 22 each have a case and any other value reaches default,
     * which treats state as Labeled.
     */
    public final int caseId;

    /**
     * Cast by the chosen case to its own type, so a state whose type does not match caseId fails
     * with ClassCastException when invoke runs.
     */
    public final Object state;

    /**
     * Fixes the case at 13 and keeps only the completer; parentScope is not stored.
     */
    public ComposeContentLambda(Completer completer, ParentScope parentScope) {
        this.caseId = 13;
        this.state = completer;
    }

    public ComposeContentLambda(int caseId, Object state) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // Values used by several cases are read once before the switch. result starts true and
        // only the Boolean cases 3 and 19 clear it; unit is returned by cases that yield no value.
        Placement placement = Placement.f;
        Marker marker = Markers.a;
        ComposerAction composer = LayoutNode.U;
        f02 baseModifier = f02.f;
        boolean result = true;
        aw3 unit = aw3.a;

        switch (caseId) {
            case 0: {
                SetterKey modifierSetter = Constants.D;
                SetterKey hashSetter = Constants.G;
                SetterKey localsSetter = Constants.E;
                SetterKey policySetter = Constants.F;
                ArrayList<List<DataPlanExtra>> extras = (ArrayList<List<DataPlanExtra>>) state;
                go1 scope = (go1) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                scope.getClass();
                // When bits 2 and 4 (mask 6) are both clear, the scope's change state is filled
                // in: 4 if comp.g(scope) returns true, else 2. With changed 0 and g true, changed
                // becomes 4.
                if ((changed & 6) == 0) {
                    changed |= comp.g(scope) ? 4 : 2;
                }
                // R gets the low bit and whether changed masked with 19 differs from 18. With
                // changed 18 the second argument is false and with 20 it is true; when R returns
                // false the whole body is skipped and comp.U() runs.
                if (com.caltarel.trafficlight.R(changed & 1, (changed & 19) != 18)) {
                    final String title = Strings.p(R.string.extras, comp);
                    CommonControls.d(title, comp, 0);
                    // Column holding the extras, laid out two per row
                    i02 columnModifier = go1.a(scope);
                    // Extras are stacked with 6.0F spacing between rows.
                    fy columnPolicy = ey.a(new Spacing(6.0F, true, new or0(2)), Constants.s, comp, 6);
                    int columnHash = Long.hashCode(comp.T);
                    xh2 columnLocals = comp.m();
                    i02 materializedColumn = ComposedModifiers.L(comp, columnModifier);
                    // f0 starts the node; comp.l(composer) runs when comp.S is set, otherwise
                    // comp.o0(). The policy, locals and hash are then set and ve3.m runs before
                    // the modifier, the same order used for every node in this class except case
                    // 8's box.
                    comp.f0();
                    if (comp.S) {
                        comp.l(composer);
                    } else {
                        comp.o0();
                    }
                    ve3.o(policySetter, comp, columnPolicy);
                    ve3.o(localsSetter, comp, columnLocals);
                    ve3.o(hashSetter, comp, columnHash);
                    ve3.m(comp);
                    ve3.o(modifierSetter, comp, materializedColumn);
                    // Opens a group around the row loop that the r(false) after the loop closes.
                    comp.b0(2100567255);
                    // Each row list returned by fx.V must hold at least one extra, since
                    // row.get(0) is read without a size check.
                    ArrayList rows = fx.V(extras);
                    int rowCount = rows.size();
                    int rowIndex = 0;
                    while (rowIndex < rowCount) {
                        Object rowItem = rows.get(rowIndex);
                        // The index is advanced before the row is used, so the loop ends once
                        // every row has been read.
                        rowIndex++;
                        List row = (List) rowItem;
                        pu0 rowModifier = ModifierExt.a;
                        // Cells in a row sit 8.0F apart.
                        dw2 rowPolicy = bw2.a(new Spacing(8.0F, true, new or0(2)), Constants.p, comp, 6);
                        int rowHash = Long.hashCode(comp.T);
                        xh2 rowLocals = comp.m();
                        i02 materializedRow = ComposedModifiers.L(comp, rowModifier);
                        comp.f0();
                        if (comp.S) {
                            comp.l(composer);
                        } else {
                            comp.o0();
                        }
                        ve3.o(policySetter, comp, rowPolicy);
                        ve3.o(localsSetter, comp, rowLocals);
                        ve3.o(hashSetter, comp, rowHash);
                        ve3.m(comp);
                        ve3.o(modifierSetter, comp, materializedRow);
                        i02 cellModifier = LayoutScope.a();
                        qn0 themeLocal = ThemeLocals.a;
                        // Cell padding comes from the theme's a.p and c.c values, read again for
                        // the second cell.
                        i02 firstCell = ComposeUtils.applyPadding(cellModifier, ((Theme) comp.k(themeLocal)).a.p, ((Theme) comp.k(themeLocal)).c.c);
                        DataPlanExtra firstExtra = (DataPlanExtra) row.get(0);
                        Components.a(firstCell, firstExtra, comp, 0, 4);
                        // Only the first two extras of a row are drawn. A row of one gets
                        // Placeholders.a in the second slot, and the two branches open groups with
                        // distinct keys so each shape keeps its own group.
                        if (row.size() > 1) {
                            comp.b0(-1071659023);
                            Components.a(ComposeUtils.applyPadding(LayoutScope.a(), ((Theme) comp.k(themeLocal)).a.p, ((Theme) comp.k(themeLocal)).c.c), (DataPlanExtra) row.get(1), comp, 0, 4);
                            comp.r(false);
                        } else {
                            comp.b0(-1071346202);
                            Placeholders.a(LayoutScope.a(), comp, 0);
                            comp.r(false);
                        }
                        // Closes the row node opened by f0 above; the following r(false) closes
                        // the loop group and r(true) the column node.
                        comp.r(true);
                    }
                    comp.r(false);
                    comp.r(true);
                } else {
                    comp.U();
                }
                return unit;
            }
            case 1: {
                HeightState heightState = (HeightState) state;
                jy1 measureScope = (jy1) first;
                dy1 measurable = (dy1) second;
                b30 constraints = (b30) third;
                // The height is read from heightState.f on every measure pass.
                float height = ((DpValue) heightState.f.getValue()).f;
                int heightPx = measureScope.e0(height);
                // Builds constraints from 0, Integer.MAX_VALUE, heightPx and, as the fourth value,
                // Integer.MAX_VALUE when DpValue.b(height, 0.0F) holds or heightPx otherwise.
                // These are merged with the incoming constraints by ConstraintsUtils.e before the
                // single measurement.
                ri2 placeable = measurable.b(ConstraintsUtils.e(constraints.a, ConstraintsUtils.a(0, Integer.MAX_VALUE, heightPx, DpValue.b(height, 0.0F) ? Integer.MAX_VALUE : heightPx)));
                // The layout takes the placeable's own f and g as its size.
                return measureScope.u0(placeable.f, placeable.g, placement, new PlacementBlock(placeable, 2));
            }
            case 2: {
                DispatchLambda dispatch = (DispatchLambda) state;
                Throwable cause = (Throwable) first;
                ThreadLocalValue context = (ThreadLocalValue) third;
                // Only the throwable is forwarded; the second argument and the context are not
                // used.
                dispatch.k(cause);
                return unit;
            }
            case 3: {
                TextState textState = (TextState) state;
                int start = ((Integer) first).intValue();
                int end = ((Integer) second).intValue();
                boolean relativeToOriginal = ((Boolean) third).booleanValue();
                // Without the flag, both ends are mapped through textState.z.e before any check,
                // so every later comparison uses mapped offsets.
                if (!relativeToOriginal) {
                    start = textState.z.e(start);
                }
                if (!relativeToOriginal) {
                    end = textState.z.e(end);
                }
                // When textState.y is false no edit is made and false is returned.
                if (textState.y) {
                    long selection = textState.w.b;
                    // The current selection packs its start in the high 32 bits and its end in the
                    // low 32. For a packed value with 3 above and 7 below, a request of 3 to 7
                    // matches and returns false without an edit.
                    if (start != ((int) (selection >> 32)) || end != ((int) (4294967295L & selection))) {
                        int min = Math.min(start, end);
                        m51 none = m51.None;
                        // A range counts only when both ends lie between 0 and the length of
                        // textState.w.a.g, inclusive.
                        boolean bound = min >= 0
                                && Math.max(start, end) <= textState.w.a.g.length();
                        if (bound) {
                            // A mapped, non-empty range calls A.e(true); an empty or unmapped
                            // range calls u(false) and r(None) on the editor instead.
                            if (!relativeToOriginal && start != end) {
                                textState.A.e(true);
                            } else {
                                final TextEditor editor = textState.A;
                                editor.u(false);
                                editor.r(none);
                            }
                            // The edit carries the current value and the range packed by
                            // TextRanges.b(start, end); result stays true only on this path.
                            textState.x.v.k(new Edit(textState.w.a, TextRanges.b(start, end), null));
                        } else {
                            // An out-of-range request still calls u(false) and r(None) on the
                            // editor before returning false.
                            final TextEditor editor = textState.A;
                            editor.u(false);
                            editor.r(none);
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 4: {
                final ButtonState buttonState = (ButtonState) state;
                Holder holder = (Holder) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                holder.getClass();
                // No scope check adds bits here, so only the low bit and the 17/16 mask decide
                // whether the bar is drawn.
                if (com.caltarel.trafficlight.R(changed & 1, (changed & 17) != 16)) {
                    TopBar.b(buttonState, ModifierUtils.Y(baseModifier, ModifierUtils.X(0, comp, 0, 1), true), null, null, null, null, false, null, comp, 0);
                } else {
                    comp.U();
                }
                return unit;
            }
            case 5: {
                final ChipState chipState = (ChipState) state;
                Holder holder = (Holder) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                holder.getClass();
                // As in case 4, the mask 17 against 16 alone decides whether the chip is drawn.
                if (com.caltarel.trafficlight.R(changed & 1, (changed & 17) != 16)) {
                    Chips.j(chipState, null, null, 0, comp, 0);
                } else {
                    comp.U();
                }
                return unit;
            }
            case 6: {
                final LocalDate localDate = (LocalDate) state;
                LayoutScope rowScope = (LayoutScope) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                rowScope.getClass();
                boolean shouldRun = com.caltarel.trafficlight.R(changed & 1, (changed & 17) != 16);
                if (shouldRun) {
                    // String.valueOf turns a null date into the text "null". The text style comes
                    // from the theme's b.w.
                    cn3.b(
                            String.valueOf(localDate),
                            null, 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0,
                            ((Theme) comp.k(ThemeLocals.a)).b.w,
                            comp, 0, 0, 131070);
                } else {
                    comp.U();
                }
                return unit;
            }
            case 7: {
                final LocalTime localTime = (LocalTime) state;
                LayoutScope rowScope = (LayoutScope) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                rowScope.getClass();
                boolean shouldRun = com.caltarel.trafficlight.R(changed & 1, (changed & 17) != 16);
                if (shouldRun) {
                    // As in case 6, a null time shows as "null".
                    cn3.b(
                            String.valueOf(localTime),
                            null, 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0,
                            ((Theme) comp.k(ThemeLocals.a)).b.w,
                            comp, 0, 0, 131070);
                } else {
                    comp.U();
                }
                return unit;
            }
            case 8: {
                List apps = (List) state;
                go1 scope = (go1) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                scope.getClass();
                if ((changed & 6) == 0) {
                    changed |= comp.g(scope) ? 4 : 2;
                }
                if (com.caltarel.trafficlight.R(changed & 1, (changed & 19) != 18)) {
                    i02 columnModifier = go1.a(scope);
                    // This column uses ah1.d for spacing, with the arrangement flag 0 instead of
                    // 6.
                    fy columnPolicy = ey.a(ah1.d, Constants.s, comp, 0);
                    int columnHash = Long.hashCode(comp.T);
                    xh2 columnLocals = comp.m();
                    i02 materializedColumn = ComposedModifiers.L(comp, columnModifier);
                    comp.f0();
                    if (comp.S) {
                        comp.l(composer);
                    } else {
                        comp.o0();
                    }
                    SetterKey policySetter = Constants.F;
                    ve3.o(policySetter, comp, columnPolicy);
                    SetterKey localsSetter = Constants.E;
                    ve3.o(localsSetter, comp, columnLocals);
                    SetterKey hashSetter = Constants.G;
                    ve3.o(hashSetter, comp, columnHash);
                    ve3.m(comp);
                    SetterKey modifierSetter = Constants.D;
                    ve3.o(modifierSetter, comp, materializedColumn);
                    CommonControls.d(Strings.p(R.string.top_apps, comp), comp, 0);
                    qn0 themeLocal = ThemeLocals.a;
                    // Modifiers are applied inside out: bh1.o with the theme's c.c, then padding
                    // from a.p and ah1.t, then Defaults.T with 6.0F.
                    i02 boxModifier = Defaults.T(
                            ComposeUtils.applyPadding(
                                    bh1.o(baseModifier, ((Theme) comp.k(themeLocal)).c.c),
                                    ((Theme) comp.k(themeLocal)).a.p,
                                    ah1.t),
                            6.0F);
                    hy1 boxPolicy = Placeholders.c(Constants.g, false);
                    int boxHash = Long.hashCode(comp.T);
                    xh2 boxLocals = comp.m();
                    i02 materializedBox = ComposedModifiers.L(comp, boxModifier);
                    comp.f0();
                    if (comp.S) {
                        comp.l(composer);
                    } else {
                        comp.o0();
                    }
                    ve3.o(policySetter, comp, boxPolicy);
                    ve3.o(localsSetter, comp, boxLocals);
                    // For this box, mb2.s stands where the other nodes call ve3.o with the hash
                    // setter and then ve3.m.
                    mb2.s(boxHash, comp, hashSetter, comp);
                    ve3.o(modifierSetter, comp, materializedBox);
                    // The app list is drawn inside the box; the two r(true) calls that follow
                    // close the box and then the column.
                    Defaults.a(apps, false, comp, 0, 2);
                    comp.r(true);
                    comp.r(true);
                } else {
                    comp.U();
                }
                return unit;
            }
            case 9: {
                DataPlan plan = (DataPlan) state;
                go1 scope = (go1) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                scope.getClass();
                if ((changed & 6) == 0) {
                    changed |= comp.g(scope) ? 4 : 2;
                }
                if (com.caltarel.trafficlight.R(changed & 1, (changed & 19) != 18)) {
                    // The note sits alone in a box whose modifier comes from the scope.
                    i02 boxModifier = go1.a(scope);
                    hy1 boxPolicy = Placeholders.c(Constants.g, false);
                    int boxHash = Long.hashCode(comp.T);
                    xh2 boxLocals = comp.m();
                    i02 materializedBox = ComposedModifiers.L(comp, boxModifier);
                    comp.f0();
                    if (comp.S) {
                        comp.l(composer);
                    } else {
                        comp.o0();
                    }
                    ve3.o(Constants.F, comp, boxPolicy);
                    ve3.o(Constants.E, comp, boxLocals);
                    ve3.o(Constants.G, comp, boxHash);
                    ve3.m(comp);
                    ve3.o(Constants.D, comp, materializedBox);
                    final String title1 = Strings.p(R.string.note, comp);
                    // Shows the note title, plan.note and the sticky-note drawable tinted by the
                    // theme's a.p; 512 and 112 are the flag arguments.
                    CommonControls.j(
                            title1,
                            plan.note,
                            Drawables.N(R.drawable.sticky_note_2, comp),
                            ((Theme) comp.k(ThemeLocals.a)).a.p,
                            null, null, null, comp, 512, 112);
                    comp.r(true);
                } else {
                    comp.U();
                }
                return unit;
            }
            case 10: {
                c11 callback = (c11) state;
                lk2 previous = (lk2) first;
                lk2 current = (lk2) second;
                Position offset = (Position) third;
                // Only current.c is passed on, wrapped in a new Position; the previous value and
                // the offset are ignored.
                long position = current.c;
                callback.k(new Position(position));
                return unit;
            }
            case 11: {
                State samples = (State) state;
                LayoutScope rowScope = (LayoutScope) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                rowScope.getClass();
                boolean shouldRun = com.caltarel.trafficlight.R(changed & 1, (changed & 17) != 16);
                if (shouldRun) {
                    // samples.getValue() is read once per graph. Its first drives the first graph and
                    // its second the second, with an 8.0F spacer between them.
                    UsageQuery firstSample = (UsageQuery) ((Pair) samples.getValue()).getFirst();
                    qn0 themeLocal = ThemeLocals.a;
                    // The first graph takes the theme's a.a and a.b values and the second a.j and
                    // a.k.
                    Graphs.u(firstSample, ((Theme) comp.k(themeLocal)).a.a, ((Theme) comp.k(themeLocal)).a.b, comp, 8);
                    Components.i(comp, ModifierExt.n(baseModifier, 8.0F));
                    UsageQuery secondSample = (UsageQuery) ((Pair) samples.getValue()).getSecond();
                    Graphs.u(secondSample, ((Theme) comp.k(themeLocal)).a.j, ((Theme) comp.k(themeLocal)).a.k, comp, 8);
                } else {
                    comp.U();
                }
                return unit;
            }
            case 12: {
                DataHolder holder = (DataHolder) state;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                if ((changed & 6) == 0) {
                    // Bit 8 of changed chooses comp.i(first) over comp.g(first) when filling the
                    // change bits.
                    changed |= ((changed & 8) == 0 ? comp.g(first) : comp.i(first)) ? 4 : 2;
                }
                if (com.caltarel.trafficlight.R(changed & 1, (changed & 19) != 18)) {
                    // Passes holder, the current locals from comp.m() and the content argument to
                    // comp.D.
                    comp.D(holder, comp.m(), first, false);
                } else {
                    comp.U();
                }
                return unit;
            }
            case 13: {
                Completer completer = (Completer) state;
                Throwable cause = (Throwable) first;
                aw3 value = (aw3) second;
                ThreadLocalValue context = (ThreadLocalValue) third;
                // Clears the Completer.n field for this completer before calling b(null); the
                // throwable is not examined.
                Completer.n.set(completer, null);
                completer.b(null);
                return unit;
            }
            case 14: {
                Wrapper wrapper = (Wrapper) state;
                ScopeItem item = (ScopeItem) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                if ((changed & 6) == 0) {
                    changed |= comp.g(item) ? 4 : 2;
                }
                if (com.caltarel.trafficlight.R(changed & 1, (changed & 19) != 18)) {
                    // The item's b value and a wrapped ItemLambda of variant 1 are passed to
                    // wrapper.b with flags 48.
                    wrapper.b(item.b, ComposableLambdaKt.K(121262920, new ItemLambda(item, 1), comp), comp, 48);
                } else {
                    comp.U();
                }
                return unit;
            }
            case 15: {
                CacheMap cache = (CacheMap) state;
                ScopeItem item = (ScopeItem) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                if ((changed & 6) == 0) {
                    changed |= comp.g(item) ? 4 : 2;
                }
                if (com.caltarel.trafficlight.R(changed & 1, (changed & 19) != 18)) {
                    Object key = item.b;
                    // Keys found in the active set get only an empty group and no content.
                    Set<Object> active = (Set<Object>) comp.k(ActiveKeys.a);
                    if (!active.contains(key)) {
                        comp.b0(1574916499);
                        // Ties the remembered slot to the item key, so each key keeps its own
                        // remembered content.
                        comp.Y(1159182959, key);
                        Object remembered = comp.M();
                        // comp.M() returns the marker when nothing is remembered yet; only then is
                        // the cache consulted and the result stored with l0.
                        if (remembered == marker) {
                            // Reuse the content lambda cached for this key, creating it on first use
                            remembered = cache.get(key);
                            if (remembered == null) {
                                // On a cache miss a new holder wrapped in a case-12 instance
                                // inside vz is created and cached, so later lookups for the same
                                // key reuse it.
                                DataHolder holder = new DataHolder();
                                ComposeContentLambda content = new ComposeContentLambda(12, holder);
                                remembered = new vz(1032736913, true, content);
                                cache.put(key, remembered);
                            }
                            comp.l0((ComposableLambda3) remembered);
                        }
                        ((ComposableLambda3) remembered).invoke(ComposableLambdaKt.K(-804085656, new ItemLambda(item, 2), comp), comp, 54);
                        // The two r(false) calls close the keyed group and then the outer group.
                        comp.r(false);
                        comp.r(false);
                    } else {
                        comp.b0(1576267665);
                        comp.r(false);
                    }
                } else {
                    comp.U();
                }
                return unit;
            }
            case 16: {
                b33 disposable = (b33) state;
                Throwable cause = (Throwable) first;
                aw3 value = (aw3) second;
                ThreadLocalValue context = (ThreadLocalValue) third;
                // Calls d() on the stored object whatever the throwable or value is.
                disposable.d();
                return unit;
            }
            case 17: {
                boolean shouldRun;
                final ProgressState progress = (ProgressState) state;
                ScopeHolder scope = (ScopeHolder) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                scope.getClass();
                shouldRun = com.caltarel.trafficlight.R(changed & 1, (changed & 17) != 16);
                if (shouldRun) {
                    // Draws the progress indicator with a float pair packed from 4.0F and 28.0F;
                    // 221190 and 14 are its flags.
                    Indicators.a.a(progress, null, null, false, CommonUtils.packFloatPair(4.0F, 28.0F), comp, 221190, 14);
                } else {
                    comp.U();
                }
                return unit;
            }
            case 18: {
                final ScopeHolder scope = (ScopeHolder) state;
                jy1 measureScope = (jy1) first;
                dy1 measurable = (dy1) second;
                b30 constraints = (b30) third;
                // Measured with the incoming constraints unchanged.
                ri2 placeable = measurable.b(constraints.a);
                // When DpValue.b(NaN, NaN) holds, the line value is half the width if scope.c() is
                // true, else half the height; a 100 by 40 placeable with c() true gives 50.
                // Otherwise it is e0(NaN).
                int baseline = DpValue.b(Float.NaN, Float.NaN) ? (scope.c() ? placeable.f / 2 : placeable.g / 2) : measureScope.e0(Float.NaN);
                int width = placeable.f;
                int height = placeable.g;
                // The single alignment line maps LineKeys.a to that value, and the map cannot be
                // changed.
                Map line = Collections.singletonMap(LineKeys.a, baseline);
                line.getClass();
                return measureScope.u0(width, height, line, new PlacementBlock(placeable, 12));
            }
            case 19: {
                InputState inputState = (InputState) state;
                int start = ((Integer) first).intValue();
                int end = ((Integer) second).intValue();
                boolean relativeToOriginal = ((Boolean) third).booleanValue();
                TextValue value = inputState.v;
                // With the flag the snapshot comes from value.a.c(), otherwise from value.d(); the
                // bounds and the current selection are both read from it.
                LayoutSnapshot snapshot = relativeToOriginal ? value.a.c() : value.d();
                long selection = snapshot.i;
                // inputState.z must be set and both ends must lie between 0 and the snapshot text
                // length, or false is returned.
                boolean bound = inputState.z
                        && Math.min(start, end) >= 0
                        && Math.max(start, end) <= snapshot.h.length();
                if (bound) {
                    // A request equal to the current selection changes nothing but still returns
                    // true, unlike case 3, which returns false.
                    if (!(start == ((int) (selection >> 32)) && end == ((int) (4294967295L & selection)))) {
                        long sel = TextRanges.b(start, end);
                        // A non-empty range without the flag sets the Selection state; every other
                        // range sets None.
                        if (!relativeToOriginal && start != end) {
                            inputState.x.x(eo3.Selection);
                        } else {
                            inputState.x.x(eo3.None);
                        }
                        TextValue target = inputState.v;
                        // Relative ranges go to k and the rest to j, both taking the range packed
                        // by TextRanges.b.
                        if (relativeToOriginal) {
                            target.k(sel);
                        } else {
                            target.j(sel);
                        }
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 20: {
                Function0 minHeightProvider = (Function0) state;
                jy1 measureScope = (jy1) first;
                dy1 measurable = (dy1) second;
                b30 constraints = (b30) third;
                float minHeight = ((DpValue) minHeightProvider.a()).f;
                long constraintsValue = constraints.a;
                // A NaN minimum height asks for 0 pixels.
                int requestedPx = !DpValue.b(minHeight, Float.NaN) ? measureScope.e0(minHeight) : 0;
                // The requested pixels are passed through ConstraintsUtils.f together with the
                // incoming constraints.
                int minHeightPx = ConstraintsUtils.f(requestedPx, constraintsValue);
                // Copies the incoming constraints with minHeightPx in the fourth position before
                // measuring once.
                ri2 placeable = measurable.b(b30.a(constraints.a, 0, 0, minHeightPx, 0, 11));
                return measureScope.u0(placeable.f, placeable.g, placement, new PlacementBlock(placeable, 14));
            }
            case 21: {
                TextEditor editor = (TextEditor) state;
                i02 modifierIn = (i02) first;
                c21 comp = (c21) second;
                ((Integer) third).getClass();
                // Opens a group that comp.r(false) closes just before the modifier is returned.
                comp.b0(1980580247);
                AppContext appContext = (AppContext) comp.k(AndroidLocals.h);
                Object positionState = comp.M();
                // The position holder is created once, starting at 0L, and is reused on later
                // passes.
                if (positionState == marker) {
                    positionState = MutableStates.I(new LongState(0L));
                    comp.l0(positionState);
                }
                StateHolder holder = (StateHolder) positionState;
                boolean editorChanged = comp.i(editor);
                Object rememberedAction = comp.M();
                // The action is rebuilt when comp.i(editor) reports a change or when nothing is
                // remembered yet.
                if (editorChanged || rememberedAction == marker) {
                    rememberedAction = new dl1(16, editor, holder);
                    comp.l0(rememberedAction);
                }
                Function0 act = (Function0) rememberedAction;
                boolean contextChanged = comp.g(appContext);
                Object rememberedCallback = comp.M();
                // The callback is rebuilt only when comp.g(appContext) reports a change or on
                // first use, and it shares the same position holder as the action.
                if (contextChanged || rememberedCallback == marker) {
                    rememberedCallback = new FlowHelper(appContext, holder, 0);
                    comp.l0(rememberedCallback);
                }
                c11 cb = (c11) rememberedCallback;
                ModifierLambda modifier = new ModifierLambda(12, act, cb);
                // The action and callback are wrapped together and attached to the incoming
                // modifier, and this composed modifier is the case's return value.
                i02 composed = ComposedModifiers.n(modifierIn, modifier);
                comp.r(false);
                return composed;
            }
            case 22: {
                Chart chart = (Chart) state;
                LayoutScope rowScope = (LayoutScope) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                boolean shouldRun = com.caltarel.trafficlight.R(changed & 1, (changed & 17) != 16);
                if (shouldRun) {
                    g11 content = chart.e;
                    // With no content an empty group is still opened and closed, using a key
                    // different from the one used when content is present.
                    if (content == null) {
                        comp.b0(1866806514);
                        comp.r(false);
                    } else {
                        comp.b0(1866806515);
                        content.h(comp, 0);
                        // A spacer of size wr.n follows the content only when content exists.
                        Components.i(comp, ModifierExt.j(baseModifier, wr.n));
                        comp.r(false);
                    }
                    // chart.g is always shown, passing 3 and 1 in the slots after the colors and
                    // 28032 and 233470 as flags.
                    cn3.b(
                            chart.g,
                            null, 0L, 0L, null, null, 0L, null,
                            0L, 3, false, 1, 0, null,
                            comp, 0, 28032, 233470);
                } else {
                    comp.U();
                }
                return unit;
            }
            default: {
                Labeled labeled = (Labeled) state;
                go1 scope = (go1) first;
                c21 comp = (c21) second;
                int changed = ((Integer) third).intValue();
                scope.getClass();
                boolean shouldRun = com.caltarel.trafficlight.R(changed & 1, (changed & 17) != 16);
                if (shouldRun) {
                    // The text shown is whatever labeled.h returns for this composer, cast to
                    // String.
                    CommonControls.d((String) labeled.h(comp, 0), comp, 0);
                } else {
                    comp.U();
                }
                return unit;
            }
        }
    }
}
