/*
 * Runs one of nine composable bodies through the single entry point f, chosen by the kind field.
 * Each case casts the receiver and the three stored objects to the types it expects. Most cases
 * then follow one pattern. When the changed-flags check fails they call composer.U() and emit
 * nothing. Otherwise they open layout nodes with f0, set each node's policy, locals, key hash and
 * modifier, emit children, and close the nodes with r(true). Callbacks and states are kept in
 * composer slots and rebuilt only when a checked input changes. Case 3 returns a modifier; every
 * other case returns the shared unit value.
 */
package unnamed;

import android.content.Context;

import com.caltarel.trafficlight.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

/* Composable lambda bodies shared by several screens; kind selects which body runs. */
public final class PlanEditorLambda implements h11 {
    /**
     * Selects the branch in f. Values 0 to 7 have their own case, and any other value, negative
     * ones included, runs the default case.
     */
    public final int kind;
    /**
     * Cast per case inside f. It is a Context in case 0, the extras list in case 1, the DataPlan
     * in case 2, the mode in case 3 and the range in case 5.
     */
    public final Object first;
    /**
     * Cast per case inside f. It is the selection state in case 0, the DataPlan in case 1, a
     * second handler in case 2 and the picker-visible state in cases 6 and 7.
     */
    public final Object third;
    /**
     * Cast per case inside f. It is the items state in case 0, the handler in cases 1 and 2, the
     * date in case 6 and the time in case 7.
     */
    public final Object second;

    /**
     * Takes third before second, which is the reverse of the order in the other constructor. The
     * boolean is ignored. Both middle arguments are stored as Object, so swapping them at a call
     * site compiles but hands each case the wrong object, which then fails at that case's cast.
     */
    public PlanEditorLambda(int kind, Object first, Object third, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object f(Object receiver, Object composerObject, Object changedObject) {
        int kind = this.kind;
        // Constants read once before the switch: the value used as the starting modifier, the node
        // factory passed to composer.l when composer.S is set, the marker that a slot has nothing
        // stored yet, and the unit value the cases return.
        f02 modifier = f02.f;
        cl1 nodeFactory = jl1.U;
        a10 empty = b10.a;
        aw3 unitResult = aw3.a;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Filterable list with a search field
                    Context context = (Context) first;
                    // The items state is read here for the list and is also captured by the loader
                    // and the click callback below.
                    pc3 itemsState = (pc3) second;
                    g32 selection = (g32) third;
                    ed scope = (ed) receiver;
                    c21 composer = (c21) composerObject;
                    int changed = (Integer) changedObject;
                    // getClass() on a null scope throws a NullPointerException, so a null receiver
                    // fails here before anything is emitted.
                    scope.getClass();
                    // Traced for changed = 16: changed & 1 is 0 and 16 & 0x11 is 16, so the second
                    // argument is false. For changed = 17, the first argument is 1 and the second
                    // is true. When the call returns false, only composer.U() runs.
                    if (com.caltarel.trafficlight.R(changed & 1, (changed & 0x11) != 16)) {
                        km3 searchState = ve3.n(null, composer, 0, 3);
                        List items = (List) itemsState.getValue();
                        CharSequence query = searchState.c().h;
                        // The non-short-circuit | evaluates both checks on every pass. With || the
                        // second check would be skipped whenever the first reported a change, and
                        // the number of checks would vary from pass to pass.
                        boolean invalid = composer.g(searchState) | composer.i(context);
                        // Reuses the stored loader unless a checked input changed or the slot
                        // still holds the empty marker. In that case a new jj is built, stored
                        // with l0 and used at once.
                        Object remembered = composer.M();
                        if (invalid || remembered == empty) {
                            jj loader = new jj(searchState, context, itemsState, null, 3);
                            composer.l0(loader);
                            remembered = loader;
                        }
                        // Combines the current items, the search text and the cached loader into a
                        // state whose value is the list shown below.
                        pc3 filtered = df0.P(items, query, (g11) remembered, composer);
                        i02 padding = n64.X(f02.f, 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        fy columnPolicy = ey.a(new uh(8.0F, true, new or0(2)), o3.t, composer, 54);
                        // Long.hashCode XORs the high and low 32 bits. For T = 0x100000002 the key
                        // is 1 ^ 2 = 3.
                        int compositeKey = Long.hashCode(composer.T);
                        xh2 localMap = composer.m();
                        i02 materialized = af0.L(composer, padding);
                        u00.c.getClass();
                        // After f0, a new node is built with the node factory when composer.S is
                        // true; otherwise o0 is called. The setters below run in either branch,
                        // before any child is emitted.
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        // The node gets its values in this order: the layout policy, the locals
                        // map, the key hash, then the ve3.m call, then the materialized modifier.
                        ve3.o(o3.F, composer, columnPolicy);
                        ve3.o(o3.E, composer, localMap);
                        Integer keyBoxed = compositeKey;
                        ve3.o(o3.G, composer, keyBoxed);
                        ve3.m(composer);
                        ve3.o(o3.D, composer, materialized);
                        // p62.g is emitted as the first child of the column, ahead of the list and
                        // the search field.
                        p62.g(null, 0.0F, 0L, composer, 0, 7);
                        List filteredItems = (List) filtered.getValue();
                        pu0 fillMax = r83.a;
                        boolean selectionChanged = composer.g(selection);
                        Object onClick = composer.M();
                        // The click callback is rebuilt only when the selection state changes or
                        // the slot is empty. It captures both the selection and the items state.
                        if (selectionChanged || onClick == empty) {
                            onClick = new f(15, selection, itemsState);
                            composer.l0(onClick);
                        }
                        // The list receives the filtered items, not the full list. An empty query
                        // result therefore yields an empty list here.
                        n6.c(filteredItems, fillMax, (c11) onClick, composer, 48);
                        // The search field is emitted after the list, as the last child of the
                        // same column.
                        fp2.t(searchState, composer, 0);
                        // Closes the column opened by f0 above. Every f0 in this method is paired
                        // with a later r(true), and every b0 with an r(false).
                        composer.r(true);
                    } else {
                        // Runs when the changed-flags check fails; nothing in this case is
                        // emitted.
                        composer.U();
                    }
                    return unitResult;
                }
            case 1:
                {
                    // Row of plan extras followed by an "add" tile
                    c00 setModifier = o3.D;
                    c00 setKeyHash = o3.G;
                    c00 setLocals = o3.E;
                    c00 setPolicy = o3.F;
                    List extras = (List) first;
                    ua handler = (ua) second;
                    DataPlan plan = (DataPlan) third;
                    go1 scope = (go1) receiver;
                    c21 composer = (c21) composerObject;
                    int changed = (Integer) changedObject;
                    scope.getClass();
                    if (com.caltarel.trafficlight.R(changed & 1, (changed & 0x11) != 16)) {
                        // The value from composer.k(s10.l) is captured by the remove callback and
                        // by the tile's open callback, and it counts as an input in both change
                        // checks.
                        t51 localHandle = (t51) composer.k(s10.l);
                        // This modifier is applied only to the outer row; each cell starts from
                        // ew2.a() instead.
                        i02 rowModifier = n64.V(r83.a, 0.0F, 4.0F, 1);
                        dw2 rowPolicy = bw2.a(new uh(8.0F, true, new or0(2)), o3.p, composer, 6);
                        int rowKey = Long.hashCode(composer.T);
                        xh2 rowLocals = composer.m();
                        i02 rowMaterialized = af0.L(composer, rowModifier);
                        u00.c.getClass();
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        ve3.o(setPolicy, composer, rowPolicy);
                        ve3.o(setLocals, composer, rowLocals);
                        // Sets the key hash through mb2.s, where the other cases box the key and
                        // call ve3.o directly.
                        mb2.s(rowKey, composer, setKeyHash, composer);
                        ve3.o(setModifier, composer, rowMaterialized);
                        // Wraps the whole loop in one group; the r(false) after the loop closes
                        // it.
                        composer.b0(-794381239);
                        for (Object item : extras) {
                            // instanceof is false for null and for any other type, so every such
                            // entry, null included, draws the add tile instead of a card.
                            if (item instanceof DataPlanExtra) {
                                // Each branch opens a group with its own key, so a card and an add
                                // tile at the same position use different groups.
                                composer.b0(552137416);
                                i02 cellModifier = ew2.a();
                                hy1 boxPolicy = dq.c(o3.g, false);
                                int boxKey = Long.hashCode(composer.T);
                                xh2 boxLocals = composer.m();
                                i02 boxMaterialized = af0.L(composer, cellModifier);
                                u00.c.getClass();
                                composer.f0();
                                if (composer.S) {
                                    composer.l(nodeFactory);
                                } else {
                                    composer.o0();
                                }
                                ve3.o(setPolicy, composer, boxPolicy);
                                ve3.o(setLocals, composer, boxLocals);
                                mb2.s(boxKey, composer, setKeyHash, composer);
                                ve3.o(setModifier, composer, boxMaterialized);
                                pu0 fillMax = r83.a;
                                qn0 theme = zx1.a;
                                // Both theme values come from the same xx1 read through
                                // composer.k(theme).
                                i02 cardModifier = p62.o(fillMax, ((xx1) composer.k(theme)).a.F, ((xx1) composer.k(theme)).c.c);
                                DataPlanExtra extra = (DataPlanExtra) item;
                                ch0.a(cardModifier, extra, composer, 384, 0);
                                // The item itself is also checked on the next line. If the entry
                                // at this loop position changes, the callback is rebuilt for the
                                // new extra.
                                boolean captured = composer.i(localHandle) | composer.g(handler) | composer.i(plan);
                                boolean invalid = composer.i(item) | captured;
                                Object remembered = composer.M();
                                if (invalid || remembered == empty) {
                                    remembered = new e7(localHandle, handler, plan, extra, 4);
                                    composer.l0(remembered);
                                }
                                r01 action = (r01) remembered;
                                zn alignment = o3.i;
                                // The button is aligned inside the cell box with o3.i and sized
                                // through r83.j, so it overlays the card rather than following it.
                                i02 buttonModifier = r83.j(n64.T(jq.a.a(modifier, alignment), 4.0F), 32.0F);
                                sv2 shape = ((xx1) composer.k(theme)).c.b;
                                long container = mx.b(0.8F, ((xx1) composer.k(theme)).a.y);
                                long content = ((xx1) composer.k(theme)).a.z;
                                long unspecified = mx.h;
                                tx colorScheme = ((xx1) composer.k(theme)).a;
                                xa1 defaults = colorScheme.b0;
                                // Lazily cached default colors on the color scheme
                                if (defaults == null) {
                                    // Stored on the color scheme object itself, so later passes
                                    // using the same scheme reuse these defaults instead of
                                    // building new ones.
                                    defaults = colorScheme.b0 = new xa1(ux.d(colorScheme, 25), ux.d(colorScheme, 9),
                                            mx.b(0.1F, ux.d(colorScheme, 17)), mx.b(0.38F, ux.d(colorScheme, 17)));
                                }
                                // The container color is the y color passed through mx.b with
                                // 0.8F; the content color is z. Both remaining colors are mx.h.
                                n6.l(action, buttonModifier, false, shape, defaults.a(container, content, unspecified, unspecified),
                                        n64.p, composer, 1572864, 36);
                                // The first call closes the cell box and the second closes the
                                // group opened with key 552137416.
                                composer.r(true);
                                composer.r(false);
                            } else {
                                composer.b0(554004236);
                                // Created once with Boolean.FALSE. It is not keyed on any input,
                                // so the dialog starts hidden the first time this slot is used.
                                Object dialogState = composer.M();
                                if (dialogState == empty) {
                                    dialogState = lf0.I(Boolean.FALSE);
                                    composer.l0(dialogState);
                                }
                                g32 showDialog = (g32) dialogState;
                                if ((Boolean) showDialog.getValue()) {
                                    composer.b0(554086541);
                                    // Captures only showDialog, which is itself stable in its
                                    // slot, so it needs no change check.
                                    Object dismiss = composer.M();
                                    if (dismiss == empty) {
                                        dismiss = new ta(11, showDialog);
                                        composer.l0(dismiss);
                                    }
                                    r01 onDismiss = (r01) dismiss;
                                    // The confirm callback captures the handler and the plan and
                                    // is rebuilt when either one changes.
                                    boolean invalid = composer.g(handler) | composer.i(plan);
                                    Object confirm = composer.M();
                                    if (invalid || confirm == empty) {
                                        confirm = new f(16, handler, plan);
                                        composer.l0(confirm);
                                    }
                                    // Emitted only while showDialog is true; the tile's open
                                    // callback passes showDialog to e80.
                                    n6.a(6, onDismiss, (c11) confirm, composer);
                                    composer.r(false);
                                } else {
                                    // The empty group keeps the group structure the same whether
                                    // or not the dialog is shown.
                                    composer.b0(554434423);
                                    composer.r(false);
                                }
                                // The tile uses the same ew2.a() base as the card cells, sized
                                // through r83.c with 128.0F.
                                i02 sized = r83.c(ew2.a(), 128.0F);
                                qn0 theme = zx1.a;
                                i02 background = p62.o(bh1.o(sized, ((xx1) composer.k(theme)).c.c), ((xx1) composer.k(theme)).a.F, ah1.t);
                                boolean handleChanged = composer.i(localHandle);
                                Object open = composer.M();
                                // The open callback captures the handle and showDialog and is
                                // rebuilt only when the handle changes.
                                if (handleChanged || open == empty) {
                                    open = new e80(localHandle, showDialog, 4);
                                    composer.l0(open);
                                }
                                i02 clickable = ay1.n(background, false, null, (r01) open, 15);
                                hy1 boxPolicy = dq.c(o3.k, false);
                                int boxKey = Long.hashCode(composer.T);
                                xh2 boxLocals = composer.m();
                                i02 boxMaterialized = af0.L(composer, clickable);
                                u00.c.getClass();
                                composer.f0();
                                if (composer.S) {
                                    composer.l(nodeFactory);
                                } else {
                                    composer.o0();
                                }
                                ve3.o(setPolicy, composer, boxPolicy);
                                ve3.o(setLocals, composer, boxLocals);
                                mb2.s(boxKey, composer, setKeyHash, composer);
                                ve3.o(setModifier, composer, boxMaterialized);
                                xn horizontal = o3.t;
                                // The inner column uses 4.0F spacing between the icon and the
                                // label, half of the row's 8.0F.
                                fy columnPolicy = ey.a(new uh(4.0F, true, new or0(2)), horizontal, composer, 54);
                                int columnKey = Long.hashCode(composer.T);
                                xh2 columnLocals = composer.m();
                                i02 columnMaterialized = af0.L(composer, modifier);
                                composer.f0();
                                if (composer.S) {
                                    composer.l(nodeFactory);
                                } else {
                                    composer.o0();
                                }
                                ve3.o(setPolicy, composer, columnPolicy);
                                ve3.o(setLocals, composer, columnLocals);
                                mb2.s(columnKey, composer, setKeyHash, composer);
                                ve3.o(setModifier, composer, columnMaterialized);
                                // The icon and the label both use the s color of the theme's color
                                // scheme.
                                db1.b(qf0.N(R.drawable.add, composer), null, null, ((xx1) composer.k(theme)).a.s, composer, 56, 4);
                                String label = td3.p(R.string.add_extra, composer);
                                ao3 textStyle = ((xx1) composer.k(theme)).b.m;
                                cn3.b(label, null, ((xx1) composer.k(theme)).a.s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                                        composer, 0, 0, 131066);
                                // These three calls close the inner column, the tile box and the
                                // group opened with key 554004236, in that order.
                                composer.r(true);
                                composer.r(true);
                                composer.r(false);
                            }
                        }
                        // Closes the loop group opened before the loop with key -794381239.
                        composer.r(false);
                        // With exactly one entry, one extra dq.a element is emitted after it. With
                        // zero entries or two or more, the matching group emits nothing.
                        if (extras.size() == 1) {
                            composer.b0(1147856556);
                            dq.a(ew2.a(), composer, 0);
                            composer.r(false);
                        } else {
                            composer.b0(1147918060);
                            composer.r(false);
                        }
                        // Closes the outer row.
                        composer.r(true);
                    } else {
                        composer.U();
                    }
                    return unitResult;
                }
            case 2:
                {
                    // Plan configuration: period picker and usage limit input
                    DataPlan plan = (DataPlan) first;
                    ua handler = (ua) second;
                    ua secondHandler = (ua) third;
                    go1 scope = (go1) receiver;
                    c21 composer = (c21) composerObject;
                    int changed = (Integer) changedObject;
                    scope.getClass();
                    if (com.caltarel.trafficlight.R(changed & 1, (changed & 0x11) != 16)) {
                        t51 localHandle = (t51) composer.k(s10.l);
                        // The padding and the jo3.a wrapper are applied to the whole column
                        // holding the picker and the limit input.
                        i02 outerModifier = n64.U(jo3.a(n64.V(modifier, 0.0F, 4.0F, 1), 0L, composer, 1), 8.0F, 4.0F);
                        fy columnPolicy = ey.a(ah1.d, o3.s, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        xh2 localMap = composer.m();
                        i02 materialized = af0.L(composer, outerModifier);
                        u00.c.getClass();
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        ve3.o(o3.F, composer, columnPolicy);
                        ve3.o(o3.E, composer, localMap);
                        Integer keyBoxed = compositeKey;
                        ve3.o(o3.G, composer, keyBoxed);
                        ve3.m(composer);
                        ve3.o(o3.D, composer, materialized);
                        // The picker state is derived through ab3.b from i8(21, plan) and rebuilt
                        // only when the plan changes.
                        boolean planChanged = composer.g(plan);
                        Object derived = composer.M();
                        if (planChanged || derived == empty) {
                            derived = ab3.b(new i8(21, plan));
                            composer.l0(derived);
                        }
                        pc3 pickerState = (pc3) derived;
                        String monthly = td3.p(R.string.monthly, composer);
                        String custom = td3.p(R.string.custom, composer);
                        pu0 fillMax = r83.a;
                        vz segments = n64.g;
                        // Six checks, all evaluated because | does not short-circuit. The content
                        // lambda is rebuilt when any of its captured values changes, including
                        // either translated label.
                        boolean invalid = composer.g(pickerState) | composer.g(monthly) | composer.g(handler) | composer.i(plan)
                                | composer.i(localHandle) | composer.g(custom);
                        Object content = composer.M();
                        if (invalid || content == empty) {
                            content = new gq(monthly, custom, pickerState, handler, plan, localHandle, 3);
                            composer.l0(content);
                        }
                        p62.d(segments, fillMax, 0.05F, null, null, (c11) content, composer, 438, 24);
                        // fp2.O converts plan.f. The resulting day of month, for example 15, is
                        // passed to c90 together with the plan and the handler.
                        int dayOfMonth = fp2.O(plan.f).getDayOfMonth();
                        // The picker shows whatever the derived state currently holds. A new plan
                        // rebuilds that state through the check above.
                        ko3.b((cp3) pickerState.getValue(), null, null, null, null, null,
                                ko3.K(206294326, new c90(plan, handler, dayOfMonth), composer), composer, 1572864, 62);
                        // Built once with no change check, so it is reused unchanged on every
                        // later pass.
                        Object weightHolder = composer.M();
                        if (weightHolder == empty) {
                            weightHolder = pj0.E(600.0F, 0.0F, 0.0F, 30);
                            composer.l0(weightHolder);
                        }
                        qy0 weight = (qy0) weightHolder;
                        // The flag from composer.k(ng.a) is passed to eb0.g for the initial unit
                        // and to both effects. Changing it rebuilds both effects, but not the unit
                        // state, which exists already.
                        boolean unitFlag = (Boolean) composer.k(ng.a);
                        Object decimalHolder = composer.M();
                        if (decimalHolder == empty) {
                            // Shows at most two fraction digits and drops trailing zeros: 1.5
                            // gives "1.5", 2.0 gives "2" and 1.234 gives "1.23".
                            decimalHolder = new DecimalFormat("0.##");
                            composer.l0(decimalHolder);
                        }
                        DecimalFormat format = (DecimalFormat) decimalHolder;
                        Object numberHolder = composer.M();
                        if (numberHolder == empty) {
                            // Created once for the default locale at that moment. A locale change
                            // after the slot is filled does not reach this stored instance.
                            numberHolder = NumberFormat.getInstance();
                            composer.l0(numberHolder);
                        }
                        NumberFormat numberFormat = (NumberFormat) numberHolder;
                        km3 inputState = ve3.n(null, composer, 0, 3);
                        Object flagHolder = composer.M();
                        if (flagHolder == empty) {
                            // Starts as true. The same state object is handed to both effects
                            // below, so a value written by one is seen by the other.
                            flagHolder = lf0.I(Boolean.TRUE);
                            composer.l0(flagHolder);
                        }
                        g32 flagState = (g32) flagHolder;
                        Object unitHolder = composer.M();
                        if (unitHolder == empty) {
                            // Start in GB when the limit is best shown in GB, otherwise MB
                            fb0 detected = new eb0(plan.s).g(unitFlag);
                            fb0 gigabytes = fb0.GB;
                            // Whatever g returns other than GB, the start unit is MB.
                            unitHolder = lf0.I(detected != gigabytes ? fb0.MB : gigabytes);
                            composer.l0(unitHolder);
                        }
                        g32 sizeUnit = (g32) unitHolder;
                        Long limit = plan.s;
                        fb0 currentUnit = (fb0) sizeUnit.getValue();
                        // Rebuilt when the plan, the unit flag, the decimal format or the input
                        // state changes. The unit and flag states are stable slots, so they are
                        // not checked.
                        boolean effectInvalid = composer.i(plan) | composer.h(unitFlag) | composer.i(format) | composer.g(inputState);
                        Object effect = composer.M();
                        if (effectInvalid || effect == empty) {
                            effect = new p90(plan, unitFlag, format, inputState, sizeUnit, flagState, null);
                            composer.l0(effect);
                        }
                        // Receives the plan's limit and the current unit alongside the effect, so
                        // a new limit or a unit change reaches p44.x on each pass.
                        p44.x(limit, currentUnit, (g11) effect, composer);
                        CharSequence text = inputState.c().h;
                        // This check also covers the number format and the second handler, which
                        // the first effect does not capture.
                        boolean textInvalid = composer.g(inputState) | composer.i(numberFormat) | composer.h(unitFlag) | composer.i(plan)
                                | composer.i(format) | composer.g(secondHandler);
                        Object textEffect = composer.M();
                        if (textInvalid || textEffect == empty) {
                            textEffect = new q90(inputState, numberFormat, unitFlag, plan, format, secondHandler, flagState, sizeUnit, null);
                            composer.l0(textEffect);
                        }
                        // The current input text is passed alongside the effect, so each edit in
                        // the input field reaches p44.w.
                        p44.w((g11) textEffect, composer, text);
                        p62.g(null, 0.0F, 0L, composer, 0, 7);
                        // The d90 content captures the handle, the weight, the input state and the
                        // unit state, so unit changes made inside it are seen by both effects.
                        fp2.s(null, td3.p(R.string.plan_usage, composer), null, qf0.N(R.drawable.data_usage, composer), null,
                                ko3.K(609106964, new d90(localHandle, weight, inputState, sizeUnit, 0), composer), false, composer, 200704, 85);
                        // Closes the column opened at the start of this case.
                        composer.r(true);
                    } else {
                        composer.U();
                    }
                    return unitResult;
                }
            case 3:
                {
                    // Modifier factory
                    q61 mode = (q61) first;
                    po shapeSpec = (po) second;
                    a71 spec = (a71) third;
                    i02 base = (i02) receiver;
                    c21 composer = (c21) composerObject;
                    ((Integer) changedObject).getClass();
                    // Fails with a NullPointerException on a null receiver. The element built
                    // below does not use base.
                    base.getClass();
                    // Paired with the r(false) just before the return. No changed-flags check runs
                    // in this case.
                    composer.b0(126567020);
                    // The last argument is the g() value of the xx object read through
                    // composer.k(tu1.a), taken on every call.
                    i02 element = new tu3<>(mode, shapeSpec, spec, ((gs1) composer.k(tu1.a)).g());
                    // Only the mode p61.a wraps the element with ko3.z and then P(zz0.f). Any
                    // other mode returns the element as built.
                    i02 result = mode == p61.a ? ko3.z(element, 0.0F, 0.0F, 0.0F, null, false, 1048575).P(zz0.f) : element;
                    composer.r(false);
                    return result;
                }
            case 4:
                {
                    // List loaded from a view model with a search field
                    m63 state = (m63) first;
                    r01 action = (r01) second;
                    c11 itemAction = (c11) third;
                    hy scope = (hy) receiver;
                    c21 composer = (c21) composerObject;
                    int changed = (Integer) changedObject;
                    scope.getClass();
                    if (com.caltarel.trafficlight.R(changed & 1, (changed & 0x11) != 16)) {
                        yy2 owner = uj1.a(composer);
                        // composer.g(null) is evaluated together with the owner check, and both
                        // results feed the test below.
                        boolean ownerChanged = composer.g(null) | composer.g(owner);
                        Object rememberedModel = composer.M();
                        // Uses the stored value when nothing changed and the slot is filled;
                        // otherwise the model comes from mb2.m for ye with the current owner.
                        ye model = (ye) (ownerChanged || rememberedModel == empty ? mb2.m(ye.class, owner, null, composer) : rememberedModel);
                        km3 searchState = ve3.n(null, composer, 0, 3);
                        Object requesterHolder = composer.M();
                        if (requesterHolder == empty) {
                            requesterHolder = new by0();
                            composer.l0(requesterHolder);
                        }
                        by0 requester = (by0) requesterHolder;
                        // getClass() throws if the read value is null. The value is then wrapped
                        // by lf0.R into a state that the effect below reads.
                        Boolean visible = (Boolean) td3.e(composer).c.d.getValue();
                        visible.getClass();
                        pc3 visibleState = lf0.R(visible, composer);
                        Object flagHolder = composer.M();
                        if (flagHolder == empty) {
                            flagHolder = lf0.I(Boolean.FALSE);
                            composer.l0(flagHolder);
                        }
                        g32 flagState = (g32) flagHolder;
                        // Built once through p44.M and reused, so the same r50 instance reaches
                        // every rebuilt visibility effect.
                        Object scopeHolder = composer.M();
                        if (scopeHolder == empty) {
                            scopeHolder = p44.M(composer);
                            composer.l0(scopeHolder);
                        }
                        r50 coroutineScope = (r50) scopeHolder;
                        Context context = (Context) composer.k(o6.b);
                        Object startEffect = composer.M();
                        if (startEffect == empty) {
                            startEffect = new pe0(requester, null, 1);
                            composer.l0(startEffect);
                        }
                        // Its argument is the constant unit value, which does not change between
                        // passes.
                        p44.w((g11) startEffect, composer, unitResult);
                        Boolean visibleValue = (Boolean) visibleState.getValue();
                        visibleValue.getClass();
                        boolean effectInvalid = composer.g(visibleState) | composer.i(coroutineScope) | composer.g(state) | composer.g(action);
                        Object visibleEffect = composer.M();
                        if (effectInvalid || visibleEffect == empty) {
                            visibleEffect = new sq(coroutineScope, visibleState, flagState, state, action, null, 2);
                            composer.l0(visibleEffect);
                        }
                        // Receives the current visibility value. The effect captures the scope,
                        // the visibility and flag states, the m63 state and the action.
                        p44.w((g11) visibleEffect, composer, visibleValue);
                        boolean modelChanged = composer.i(model);
                        Object producer = composer.M();
                        // The producer captures the model and is rebuilt when the model instance
                        // changes. df0.O starts from rp0.f until the producer supplies items.
                        if (modelChanged || producer == empty) {
                            producer = new l2(model, null);
                            composer.l0(producer);
                        }
                        pc3 itemsState = df0.O((g11) producer, composer, rp0.f);
                        List items = (List) itemsState.getValue();
                        CharSequence query = searchState.c().h;
                        // Unlike case 0, the items state is also checked here, because it comes
                        // from df0.O in this case rather than from a field.
                        boolean filterInvalid = composer.g(itemsState) | composer.g(searchState) | composer.i(context);
                        Object loader = composer.M();
                        if (filterInvalid || loader == empty) {
                            loader = new jj(searchState, context, itemsState, null, 4);
                            composer.l0(loader);
                        }
                        pc3 filtered = df0.P(items, query, (g11) loader, composer);
                        pu0 fillMax = r83.a;
                        // Unlike case 0, the padding here is placed after the list rather than
                        // before the column.
                        i02 padding = n64.X(fillMax, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                        fy columnPolicy = ey.a(new uh(8.0F, true, new or0(2)), o3.t, composer, 54);
                        int compositeKey = Long.hashCode(composer.T);
                        xh2 localMap = composer.m();
                        i02 materialized = af0.L(composer, padding);
                        u00.c.getClass();
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        ve3.o(o3.F, composer, columnPolicy);
                        ve3.o(o3.E, composer, localMap);
                        Integer keyBoxed = compositeKey;
                        ve3.o(o3.G, composer, keyBoxed);
                        ve3.m(composer);
                        ve3.o(o3.D, composer, materialized);
                        List filteredItems = (List) filtered.getValue();
                        boolean actionChanged = composer.g(itemAction);
                        Object onClick = composer.M();
                        if (actionChanged || onClick == empty) {
                            // Wraps the item action in xs(2, ...) and is rebuilt when the item
                            // action changes.
                            onClick = new xs(2, itemAction);
                            composer.l0(onClick);
                        }
                        n6.c(filteredItems, fillMax, (c11) onClick, composer, 48);
                        fp2.t(searchState, composer, 0);
                        composer.r(true);
                    } else {
                        composer.U();
                    }
                    return unitResult;
                }
            case 5:
                {
                    // Emits the items within the range
                    nc2 range = (nc2) first;
                    is itemScope = (is) third;
                    pc3 contentState = (pc3) second;
                    hy scope = (hy) receiver;
                    c21 composer = (c21) composerObject;
                    int changed = (Integer) changedObject;
                    // This case does not null-check its scope and opens no node of its own; it
                    // only emits the item content.
                    if (com.caltarel.trafficlight.R(changed & 1, (changed & 0x11) != 16)) {
                        int index = range.b.h();
                        int end = range.a.h();
                        // Iterates from range.b up to range.a, excluding the end value. Start 2
                        // and end 5 give indices 2, 3 and 4, and a start at or past the end emits
                        // nothing. The list is re-read through contentState on every step.
                        for (; index < end; index++) {
                            ((ds) ((ls) contentState.getValue()).b.get(index)).b(itemScope, composer, 6);
                        }
                    } else {
                        composer.U();
                    }
                    return unitResult;
                }
            case 6:
                {
                    // Date row with a picker button
                    qy0 weight = (qy0) first;
                    g32 pickerVisible = (g32) third;
                    LocalDate date = (LocalDate) second;
                    go1 scope = (go1) receiver;
                    c21 composer = (c21) composerObject;
                    int changed = (Integer) changedObject;
                    scope.getClass();
                    if (com.caltarel.trafficlight.R(changed & 1, (changed & 0x11) != 16)) {
                        // An outer column holding one row; the row holds the icon and the label,
                        // and the button follows the row inside the column.
                        fy columnPolicy = ey.a(ah1.d, o3.s, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        xh2 localMap = composer.m();
                        i02 materialized = af0.L(composer, modifier);
                        u00.c.getClass();
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        c00 setPolicy = o3.F;
                        ve3.o(setPolicy, composer, columnPolicy);
                        c00 setLocals = o3.E;
                        ve3.o(setLocals, composer, localMap);
                        Integer keyBoxed = compositeKey;
                        c00 setKeyHash = o3.G;
                        ve3.o(setKeyHash, composer, keyBoxed);
                        ve3.m(composer);
                        c00 setModifier = o3.D;
                        ve3.o(setModifier, composer, materialized);
                        // The row is laid out with 8.0F spacing and aligned with o3.q.
                        dw2 rowPolicy = bw2.a(new uh(8.0F, true, new or0(2)), o3.q, composer, 54);
                        int rowKey = Long.hashCode(composer.T);
                        xh2 rowLocals = composer.m();
                        i02 rowMaterialized = af0.L(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        ve3.o(setPolicy, composer, rowPolicy);
                        ve3.o(setLocals, composer, rowLocals);
                        mb2.s(rowKey, composer, setKeyHash, composer);
                        ve3.o(setModifier, composer, rowMaterialized);
                        db1.b(qf0.N(R.drawable.day, composer), null, null, 0L, composer, 56, 12);
                        // Only the label gets the weight, so it takes the row width the icon
                        // leaves.
                        cn3.b(td3.p(R.string.day, composer), null, 0L, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                12582912, 0, 262014);
                        // Closes the row. The column stays open for the button and is closed by
                        // the last r(true) in this case.
                        composer.r(true);
                        sv2 shape = ((xx1) composer.k(zx1.a)).c.c;
                        Object onClick = composer.M();
                        // Built only while the slot is empty; there is no change check on
                        // pickerVisible here.
                        if (onClick == empty) {
                            onClick = new ta(6, pickerVisible);
                            composer.l0(onClick);
                        }
                        // The button's content is ga0 for kind 6 with the date, and its shape is
                        // the c shape of the theme read through zx1.a.
                        fp2.b((r01) onClick, null, false, shape, null, null, null, ko3.K(436859339, new ga0(6, date), composer), composer,
                                805306374, 502);
                        composer.r(true);
                    } else {
                        composer.U();
                    }
                    return unitResult;
                }
            case 7:
                {
                    // Time row with a picker button
                    qy0 weight = (qy0) first;
                    g32 pickerVisible = (g32) third;
                    LocalTime time = (LocalTime) second;
                    go1 scope = (go1) receiver;
                    c21 composer = (c21) composerObject;
                    int changed = (Integer) changedObject;
                    scope.getClass();
                    if (com.caltarel.trafficlight.R(changed & 1, (changed & 0x11) != 16)) {
                        // Follows case 6 step for step, with the clock icon, the time label, ta(7,
                        // ...) and ga0 for kind 7 holding the time.
                        fy columnPolicy = ey.a(ah1.d, o3.s, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        xh2 localMap = composer.m();
                        i02 materialized = af0.L(composer, modifier);
                        u00.c.getClass();
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        c00 setPolicy = o3.F;
                        ve3.o(setPolicy, composer, columnPolicy);
                        c00 setLocals = o3.E;
                        ve3.o(setLocals, composer, localMap);
                        Integer keyBoxed = compositeKey;
                        c00 setKeyHash = o3.G;
                        ve3.o(setKeyHash, composer, keyBoxed);
                        ve3.m(composer);
                        c00 setModifier = o3.D;
                        ve3.o(setModifier, composer, materialized);
                        dw2 rowPolicy = bw2.a(new uh(8.0F, true, new or0(2)), o3.q, composer, 54);
                        int rowKey = Long.hashCode(composer.T);
                        xh2 rowLocals = composer.m();
                        i02 rowMaterialized = af0.L(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.l(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        ve3.o(setPolicy, composer, rowPolicy);
                        ve3.o(setLocals, composer, rowLocals);
                        mb2.s(rowKey, composer, setKeyHash, composer);
                        ve3.o(setModifier, composer, rowMaterialized);
                        db1.b(qf0.N(R.drawable.clock, composer), null, null, 0L, composer, 56, 12);
                        cn3.b(td3.p(R.string.time, composer), null, 0L, 0L, null, weight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                12582912, 0, 262014);
                        composer.r(true);
                        sv2 shape = ((xx1) composer.k(zx1.a)).c.c;
                        Object onClick = composer.M();
                        if (onClick == empty) {
                            // Built only while the slot is empty, as in case 6.
                            onClick = new ta(7, pickerVisible);
                            composer.l0(onClick);
                        }
                        fp2.b((r01) onClick, null, false, shape, null, null, null, ko3.K(1584929154, new ga0(7, time), composer), composer,
                                805306374, 502);
                        // Closes the outer column after the button, as in case 6.
                        composer.r(true);
                    } else {
                        composer.U();
                    }
                    return unitResult;
                }
            default:
                {
                    e52 host = (e52) first;
                    db3 target = (db3) second;
                    f content = (f) third;
                    fe2 scope = (fe2) receiver;
                    c21 composer = (c21) composerObject;
                    int changed = (Integer) changedObject;
                    scope.getClass();
                    if (com.caltarel.trafficlight.R(changed & 1, (changed & 0x11) != 16)) {
                        // host.a is read on every pass and passed straight to ch0.g, so a new
                        // host.a value reaches it without any cached slot.
                        db3 current = host.a;
                        boolean hostChanged = composer.i(host);
                        Object dismiss = composer.M();
                        // The dismiss callback is y42 over the host and is rebuilt when the host
                        // instance changes.
                        if (hostChanged || dismiss == empty) {
                            dismiss = new y42(host, 0);
                            composer.l0(dismiss);
                        }
                        r01 onDismiss = (r01) dismiss;
                        boolean targetChanged = composer.g(target);
                        Object targetHolder = composer.M();
                        // Rebuilt only when the target changes; v41(18, target) captures it.
                        if (targetChanged || targetHolder == empty) {
                            targetHolder = new v41(18, target);
                            composer.l0(targetHolder);
                        }
                        c11 targetAction = (c11) targetHolder;
                        Object secondHolder = composer.M();
                        // This callback and the next one capture nothing, so each is built once
                        // and reused.
                        if (secondHolder == empty) {
                            secondHolder = new zq1(17);
                            composer.l0(secondHolder);
                        }
                        c11 secondAction = (c11) secondHolder;
                        Object thirdHolder = composer.M();
                        if (thirdHolder == empty) {
                            thirdHolder = new ww1(3);
                            composer.l0(thirdHolder);
                        }
                        // The content object comes from the third field and is passed through to
                        // ch0.g unchanged.
                        ch0.g(current, null, null, onDismiss, null, null, null, targetAction, secondAction, (g11) thirdHolder, content, composer, 0);
                    } else {
                        composer.U();
                    }
                    return unitResult;
                }
        }
    }

    /**
     * Takes first, second, third and then kind. The other constructor reverses second and third,
     * so check the order before editing either one.
     */
    public PlanEditorLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
