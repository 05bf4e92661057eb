package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.time.Month;
import java.time.format.TextStyle;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single Function1 whose behaviour is picked by kind. Each case casts first to fifth to its own
 * types, so a constructor must pair a kind with fields of exactly those types.
 */
public final class SwitchLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object fifth;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always builds kind 9. Note the fifth-before-third parameter order; it must match the casts
     * in case 9.
     */
    public SwitchLambda(AppScope first, SubscriptionSync second, ObservedState fifth, Clock third, ObservedState fourth) {
        kind = 9;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                LauncherHolder holder = (LauncherHolder) first;
                ResultRegistry registry = (ResultRegistry) second;
                String key = (String) third;
                ResultContract contract = (ResultContract) fourth;
                ObservedState currentCallback = (ObservedState) fifth;
                ReferenceHolder callback = new ReferenceHolder(0, currentCallback);
                // Callbacks below are read through getValue() at delivery time, so the value the
                // state holds then is the one invoked.
                StateValueHolder callbackState = (ObservedState) callback.held;
                Bundle pendingResults = registry.pendingResults;
                Map codeToKey = registry.codeToKey;
                LinkedHashMap parsedPendingResults = registry.parsedPendingResults;
                LinkedHashMap keyToCode = registry.keyToCode;
                // A key that already has a request code keeps it, so registering the same key
                // again reuses its code.
                if ((Integer) keyToCode.get(key) == null) {
                    // Draw request codes until one is found that is not in use yet
                    SlotSource seed = new SlotSource(0);
                    GeneratedSequence sequence = new GeneratedSequence(seed, new SequenceStep(9, seed), 1);
                    Iterator iterator = new OnceSequence(sequence).iterator();
                    Number number;
                    do {
                        if (!iterator.hasNext()) {
                            // If the sequence runs dry, failure is reported and nothing is
                            // registered for the key.
                            Errors.fail("Sequence contains no element matching the predicate.");
                            return null;
                        }
                        number = (Number) iterator.next();
                    } while (codeToKey.containsKey(number.intValue()));
                    int code = number.intValue();
                    // Both maps are written together so codeToKey and keyToCode stay exact
                    // inverses.
                    codeToKey.put(code, key);
                    keyToCode.put(key, code);
                }
                registry.keyToCallback.put(key, new PendingEntry(callback, contract));
                // The parsed result is removed before dispatch, so it reaches a callback at most
                // once.
                if (parsedPendingResults.containsKey(key)) {
                    Object pending = parsedPendingResults.get(key);
                    parsedPendingResults.remove(key);
                    ((Function1) callbackState.getValue()).invoke(pending);
                }
                Object saved;
                // Before API 34 the untyped getParcelable is used, and isInstance turns any
                // non-SavedEntry value into null, which is then ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    saved = BundleApi34.getResult(key, pendingResults);
                } else {
                    Class<SavedEntry> entryClass = SavedEntry.class;
                    Parcelable parcelable = pendingResults.getParcelable(key);
                    saved = entryClass.isInstance(parcelable) ? parcelable : null;
                }
                SavedEntry data = (SavedEntry) saved;
                if (data != null) {
                    // The raw entry leaves the bundle before parsing, so a later registration of
                    // the same key cannot deliver it again.
                    pendingResults.remove(key);
                    int resultCode = data.resultCode;
                    Boolean result = contract.parseResult(data.data, resultCode);
                    ((Function1) callbackState.getValue()).invoke(result);
                }
                holder.launcher = new PendingWrapper(registry, key, contract);
                return new DeferredResult(0, holder);
            }
            case 1: {
                TextValue textValue = (TextValue) first;
                LayoutHost host = (LayoutHost) second;
                TextStyleSpec style = (TextStyleSpec) third;
                ActionHandler handler = (ActionHandler) fourth;
                Function1 onChange = (Function1) fifth;
                TextFieldState state = (TextFieldState) arg;
                LayoutNode node = host.node;
                state.textValue = textValue;
                state.textStyle = style;
                state.handler = handler;
                state.onChange = onChange;
                // With no layout node, density, direction and view config are all null rather than
                // stale values.
                state.density = node != null ? node.density : null;
                state.layoutDirection = node != null ? node.layoutDirection : null;
                state.viewConfig = node != null
                        ? (ViewConfig) ComposeHelpers.currentValueOf(node, CompositionLocals.localViewConfig)
                        : null;
                return Unit.INSTANCE;
            }
            case 2: {
                PopupLayout popup = (PopupLayout) first;
                ActionRunnable onDismiss = (ActionRunnable) second;
                ConfigHolder properties = (ConfigHolder) fourth;
                String dateFormat = (String) third;
                ParamsHolder params = (ParamsHolder) fifth;
                // The view is attached to the window manager before its parameters are updated.
                popup.windowManager.addView(popup, popup.layoutParams);
                popup.updateParameters(onDismiss, properties, dateFormat, params);
                return new DeferredResult(2, popup);
            }
            case 3: {
                AppScope scope = (AppScope) first;
                ObservedState isOpen = (ObservedState) fifth;
                RangeSlider slider = (RangeSlider) second;
                VisibleRange visibleIndices = (VisibleRange) third;
                Callback changes = (Callback) fourth;
                int index = (Integer) arg;
                // Flips the open state first, then launches the job for the tapped index.
                isOpen.setValue(!(Boolean) isOpen.getValue());
                ComposeHelpers.launch(scope, null, null, new ActionJob(slider, index, visibleIndices, changes, null, 3), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                Set originalIds = (Set) second;
                Set allIds = (Set) third;
                ObservedState selection = (ObservedState) fifth;
                ObservedState onDelete = (ObservedState) fourth;
                return new SetTrackingResult(first, originalIds, allIds, selection, onDelete);
            }
            case 5: {
                StateValueHolder enabledState = (StateValueHolder) first;
                ObservedState expandedState = (ObservedState) fifth;
                Navigator navigator = (Navigator) second;
                StateValueHolder planState = (StateValueHolder) third;
                PlanViewModel viewModel = (PlanViewModel) fourth;
                ScopeReceiver receiver = (ScopeReceiver) arg;
                DateTimeUtils.toggleRow(receiver, (Boolean) enabledState.getValue(), (Boolean) expandedState.getValue(),
                        new DateChangeHandler(navigator, expandedState, 5), null, SegmentIcons.toggleIcon, 17);
                Month month = ((RangePlan) planState.getValue()).date.getMonth();
                String monthName = DateTimeUtils.monthName(month, TextStyle.FULL);
                // The month segment is selected when dayMode is false, the day segment when it is
                // true. Weights 3 and 1 give the month three quarters of the width.
                ScopeReceiver.addSegmentDefault(receiver, !((RangePlan) planState.getValue()).dayMode, monthName,
                        new NavigateAction(viewModel, navigator, 0), null, 3.0F, 40);
                String dayOfMonth = String.valueOf(((RangePlan) planState.getValue()).date.getDayOfMonth());
                ScopeReceiver.addSegmentDefault(receiver, ((RangePlan) planState.getValue()).dayMode, dayOfMonth,
                        new NavigateAction(viewModel, navigator, 1), null, 1.0F, 40);
                return Unit.INSTANCE;
            }
            case 6: {
                Context context = (Context) first;
                StateValueHolder lockedState = (StateValueHolder) second;
                StateValueHolder modeState = (StateValueHolder) third;
                PlanViewModel viewModel = (PlanViewModel) fourth;
                Navigator navigator = (Navigator) fifth;
                ScopeReceiver receiver = (ScopeReceiver) arg;
                ListMode appList = ListMode.AppList;
                String appListLabel = LabelResolver.label(appList, context);
                // The app-list segment is disabled while the locked state is true. The hour-list
                // segment always uses the default flags.
                boolean enabled = !(Boolean) lockedState.getValue();
                receiver.addSegment((ListMode) modeState.getValue() == appList, appListLabel,
                        new NavigateAction(viewModel, navigator, 2), SegmentIcons.appListIcon, 1.0F, enabled);
                ListMode hourList = ListMode.HourList;
                String hourListLabel = LabelResolver.label(hourList, context);
                ScopeReceiver.addSegmentDefault(receiver, (ListMode) modeState.getValue() == hourList, hourListLabel,
                        new NavigateAction(viewModel, navigator, 3), SegmentIcons.hourListIcon, 1.0F, 32);
                return Unit.INSTANCE;
            }
            case 7: {
                DragGesture gesture = (DragGesture) first;
                OffsetState offset = (OffsetState) second;
                VelocityState velocity = (VelocityState) third;
                ScaleSpec spec = (ScaleSpec) fourth;
                ResultState moved = (ResultState) fifth;
                float previous = (Float) arg;
                // A null change leaves all states untouched and makes the lambda return false.
                Bounds change = DragGesture.currentPosition(gesture.pointerState);
                if (change != null) {
                    Emitter tracker = gesture.velocityTracker;
                    long time = change.time;
                    long position = change.position;
                    ((Sink) tracker.xTracker).addPoint(Float.intBitsToFloat((int) (position >> 32)), time);
                    ((Sink) tracker.yTracker).addPoint(Float.intBitsToFloat((int) (position & 0xffffffffL)), time);
                    Bounds total = ((Bounds) offset.value).plus(change);
                    offset.value = total;

                    float projected = spec.adjust(spec.project(total.position));
                    velocity.value = projected;
                    // Example: projected 10.0 with previous 10.0 gives moved false; any difference
                    // that is not near zero gives true.
                    moved.value = !FloatChecks.isNearZero(projected - previous);
                }
                return change != null;
            }
            case 8: {
                StateValueHolder offsetState = (StateValueHolder) first;
                ColorDefaults[] colors = new ColorDefaults[2];
                StateValueHolder colorState = (StateValueHolder) second;
                ShapePath firstPath = (ShapePath) third;
                ThemeColors theme = (ThemeColors) fourth;
                ShapePath secondPath = (ShapePath) fifth;
                DrawingScope scope = (DrawingScope) arg;
                CanvasScope canvas = scope.canvasScope;
                // With width 100 and offset 10, nearShift is 40 and farShift is 60. The second
                // path swaps them and is drawn at (60, 40).
                float nearShift = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) / 2.0F
                        - ((Number) offsetState.getValue()).floatValue();
                float halfWidth = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) / 2.0F;
                float farShift = ((Number) offsetState.getValue()).floatValue() + halfWidth;
                ColorDefaults color = (ColorDefaults) colorState.getValue();
                colors[0] = color;
                colors[1] = new ColorDefaults(ColorDefaults.transparent);
                List list = CommonUtils.listOf(colors);
                // Radial fill from the current colour to transparent, with radius half the smaller
                // canvas side.
                RadialBrush brush = new RadialBrush(list, null, 9205357640488583168L, Float.POSITIVE_INFINITY);
                float radius = SizeMath.minDimension(canvas.getSize()) / 2.0F;
                long center = canvas.getCenter();
                canvas.drawParams.canvas.drawCircle(radius, center,
                        canvas.configurePaint(brush, DrawStyles.fill, 1.0F, null, 3, 1));
                ((DrawTransform) canvas.drawContext.transform).translate(nearShift, farShift);
                try {
                    CanvasDrawing.drawPath(scope, firstPath, theme.strokeColor, null, 60);
                } catch (Throwable e) {
                    ((DrawTransform) canvas.drawContext.transform).translate(-nearShift, -farShift);
                    throw e;
                }
                DrawTransform transform = (DrawTransform) canvas.drawContext.transform;
                float negativeNear = -nearShift;
                float negativeFar = -farShift;
                transform.translate(negativeNear, negativeFar);
                ((DrawTransform) canvas.drawContext.transform).translate(farShift, nearShift);
                try {
                    CanvasDrawing.drawPath(scope, secondPath, theme.strokeColor, null, 60);
                } finally {
                    ((DrawTransform) canvas.drawContext.transform).translate(negativeFar, negativeNear);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                AppScope scope = (AppScope) first;
                StateValueHolder featureCheck = (ObservedState) fifth;
                Clock clock = (Clock) third;
                ObservedState notified = (ObservedState) fourth;
                boolean granted = (Boolean) arg;
                // When the check is true the work goes to ToggleTask. Otherwise a binder call is
                // made and notified is set only if it returns without throwing.
                if ((Boolean) featureCheck.getValue()) {
                    ComposeHelpers.launch(scope, null, null, new ToggleTask(clock, granted, null, 11), 3);
                } else {
                    try {
                        // Raw binder transaction on the Shizuku service
                        ShizukuServiceProxy service = (ShizukuServiceProxy) ShizukuClient.requireService();
                        Parcel obtain = Parcel.obtain();
                        Parcel obtain2 = Parcel.obtain();
                        try {
                            obtain.writeInterfaceToken("moe.shizuku.server.IShizukuService");
                            obtain.writeInt(12199);
                            service.remote.transact(15, obtain, obtain2, 0);
                            // readException rethrows an error reported by the remote side. Both
                            // parcels are recycled whether or not it throws.
                            obtain2.readException();
                        } finally {
                            obtain2.recycle();
                            obtain.recycle();
                        }
                    } catch (RemoteException e) {
                        // RemoteException is rethrown unchecked, so notified stays unchanged on
                        // failure.
                        throw new RuntimeException(e);
                    }
                    notified.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                AnimationHolder rotation = (AnimationHolder) first;
                ThemeColors theme = (ThemeColors) second;
                AnimationHolder corner = (AnimationHolder) third;
                ShapePath topLeft = (ShapePath) fourth;
                ShapePath topRight = (ShapePath) fifth;
                CanvasDrawing scope = (CanvasDrawing) arg;
                AnimatableValue animatable = rotation.animatable;
                ValueState angleState = animatable.valueState;
                ValueState swingState = animatable.valueState;
                // The rect is drawn rotated against the animated angle, around the canvas centre.
                float backAngle = -((Number) angleState.getValue()).floatValue();
                long center = scope.getCenter();
                DrawContextState context = scope.getDrawContext();
                long savedSize = context.getSize();
                context.getCanvas().save();
                try {
                    ((DrawTransform) context.transform).rotate(backAngle, center);
                    long fillColor = theme.fillColor;
                    float cornerValue = ((Number) corner.animatable.valueState.getValue()).floatValue();
                    // The corner value fills both halves, so x and y radii are equal; for example,
                    // 8 gives an 8 by 8 corner.
                    CanvasDrawing.drawRoundRect(scope, fillColor, 0L, 0L,
                            (long) Float.floatToRawIntBits(cornerValue) << 32
                            | Float.floatToRawIntBits(cornerValue) & 0xffffffffL, 246);
                } catch (Throwable e) {
                    // On failure the canvas state and size are restored before rethrowing, as in
                    // the normal path below.
                    DrawHelpers.restoreAfterTransform(context, savedSize);
                    throw e;
                }
                context.getCanvas().restore();
                context.setSize(savedSize);
                // The width is split into sevenths. With width 140, segment is 20, the left path
                // sits at x 40 and the right at x 100, both at half height.
                float segment = Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 7.0F;
                float halfHeight = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) / 2.0F;
                float leftX = segment * 2.0F;
                ((DrawTransform) scope.getDrawContext().transform).translate(leftX, halfHeight);
                try {
                    float leftAngle = ((Number) swingState.getValue()).floatValue() * 2.0F;
                    long leftCenter = scope.getCenter();
                    DrawContextState leftContext = scope.getDrawContext();
                    long leftSize = leftContext.getSize();
                    leftContext.getCanvas().save();
                    try {
                        ((DrawTransform) leftContext.transform).rotate(leftAngle, leftCenter);
                        CanvasDrawing.drawPath(scope, topLeft, theme.leftColor, null, 60);
                    } finally {
                        leftContext.getCanvas().restore();
                        leftContext.setSize(leftSize);
                    }
                } catch (Throwable e) {
                    ((DrawTransform) scope.getDrawContext().transform).translate(-leftX, -halfHeight);
                    throw e;
                }
                DrawTransform transform = (DrawTransform) scope.getDrawContext().transform;
                float negativeHalfHeight = -halfHeight;
                transform.translate(-leftX, negativeHalfHeight);
                float rightX = segment * 5.0F;
                ((DrawTransform) scope.getDrawContext().transform).translate(rightX, halfHeight);
                try {
                    // The right path swings by the negated angle, mirroring the left one.
                    float rightAngle = -((Number) swingState.getValue()).floatValue() * 2.0F;
                    long rightCenter = scope.getCenter();
                    DrawContextState rightContext = scope.getDrawContext();
                    long rightSize = rightContext.getSize();
                    rightContext.getCanvas().save();
                    try {
                        ((DrawTransform) rightContext.transform).rotate(rightAngle, rightCenter);
                        CanvasDrawing.drawPath(scope, topRight, theme.rightColor, null, 60);
                    } finally {
                        rightContext.getCanvas().restore();
                        rightContext.setSize(rightSize);
                    }
                } finally {
                    ((DrawTransform) scope.getDrawContext().transform).translate(-rightX, negativeHalfHeight);
                }
                return Unit.INSTANCE;
            }
            default: {
                CursorBlinkState blink = (CursorBlinkState) first;
                PositionMapping mapping = (PositionMapping) second;
                TextValue textValue = (TextValue) third;
                LayoutResultHolder layoutHolder = (LayoutResultHolder) fourth;
                SolidBrush brush = (SolidBrush) fifth;
                DrawingScope scope = (DrawingScope) arg;
                // Content is drawn first, so the cursor lies on top of it. A fully transparent
                // cursor draws nothing.
                scope.drawContent();
                float alpha = blink.alpha.currentValue();
                if (alpha != 0.0F) {
                    long selection = textValue.selection;
                    // The high 32 bits of selection hold its start, which is mapped into
                    // transformed-text offsets.
                    int offset = mapping.toTransformed((int) (selection >> 32));
                    TextLayoutInfo layoutResult = layoutHolder.getLayoutResult();
                    RectBox box;
                    if (layoutResult != null) {
                        box = layoutResult.layout.getCursorRect(offset);
                    } else {
                        // Without a layout result the cursor collapses to a zero rect at the
                        // origin.
                        box = new RectBox(0.0F, 0.0F, 0.0F, 0.0F);
                    }
                    // Width is 2 dp floored to whole pixels and never below 1 px.
                    float width = (float) Math.floor(scope.toPx(2.0F));
                    if (width < 1.0F) {
                        width = 1.0F;
                    }
                    float left = box.left;
                    // Starts at the smallest allowed x and becomes the clamped cursor x
                    float position = width / 2.0F;
                    float candidate = left + position;
                    float maxX = Float.intBitsToFloat((int) (scope.canvasScope.getSize() >> 32)) - position;
                    // Clamps x into [width/2, canvasWidth - width/2]. If the canvas is narrower
                    // than the cursor, x stays at width/2.
                    if (candidate > maxX) {
                        candidate = maxX;
                    }
                    if (!(candidate < position)) {
                        position = candidate;
                    }
                    float lineX;
                    // Odd widths centre on a half pixel and even widths on a whole pixel, so the
                    // line covers whole pixels. For example, width 3 at 10.2 gives 10.5, and width
                    // 2 at 10.6 gives 11.
                    if ((int) width % 2 == 1) {
                        lineX = (float) Math.floor(position) + 0.5F;
                    } else {
                        lineX = (float) Math.rint(position);
                    }
                    float top = box.top;
                    long start = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = box.bottom;
                    scope.drawLine(brush, start,
                            (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                            width, alpha);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds kind 2. The String goes into third and the ConfigHolder into fourth, as case 2
     * expects.
     */
    public SwitchLambda(PopupLayout first, ActionRunnable second, ConfigHolder fourth, String third, ParamsHolder fifth) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * id becomes kind. Any id without its own case runs the cursor-drawing default branch.
     */
    public SwitchLambda(Object first, ObservedState fifth, Object second, Object third, Object fourth, int id) {
        kind = id;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public SwitchLambda(Object first, Object second, Object third, Object fourth, Object fifth, int id) {
        kind = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Always builds kind 4. The two sets are handed to SetTrackingResult unchanged.
     */
    public SwitchLambda(Object first, Set second, Set third, ObservedState fifth, ObservedState fourth) {
        kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }
}
