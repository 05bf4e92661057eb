/*
 * Gathers static helpers used across the app: Compose settings sections that read a SettingsStore
 * and render switch rows, text-editing and handwriting-gesture helpers that commit edit state or
 * send commands, pointer and layout-geometry utilities, an int max-heap kept in an IntListBuffer,
 * JSON error-message builders, and index and scale checks. Many helpers carry two values in one
 * long, the first in the high 32 bits and the second in the low 32 bits, either as raw float bits
 * or as ints. The composable sections read remembered values from the composer in the order they
 * were stored, so their remember calls must keep a fixed order across recompositions. Errors go
 * through Errors and similar helpers, and checked throwables are rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.HandwritingGesture;

import com.caltarel.trafficlight.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Abstract so it is never instantiated directly; every member is static.
 */
public abstract class CommonUtils {
    /**
     * Boxes a throwable so it can travel as an ordinary result value; throwIfFailure unwraps it
     * again.
     */
    public static final FailureResult wrapFailure(Throwable e) {
        return new FailureResult(e);
    }

    /**
     * Builds a SavedStateStore from the first bundle, or from the second when the first is null.
     * When both are null, the store gets a StateMap over EmptyMaps.EMPTY and no keys are copied.
     */
    public static SavedStateStore restoreBundleState(Bundle bundle, Bundle bundle2) {
        if (bundle == null) {
            bundle = bundle2;
        }
        if (bundle == null) {
            SavedStateStore store = new SavedStateStore();
            new LinkedHashMap<>();
            store.state = new StateMap(EmptyMaps.EMPTY);
            return store;
        }
        // The class loader is set before any value is read, so values stored in the bundle are
        // unparcelled against this app's classes.
        ClassLoader classLoader = SavedStateStore.class.getClassLoader();
        bundle.setClassLoader(classLoader);
        int size = bundle.size();
        // The builder is sized from the bundle's entry count, and each key is then copied with its
        // value in keySet order.
        BundleMapBuilder builder = new BundleMapBuilder(size);
        for (String key : bundle.keySet()) {
            builder.put(key, bundle.get(key));
        }
        BundleMapBuilder values = builder.build();
        SavedStateStore store = new SavedStateStore();
        new LinkedHashMap<>();
        store.state = new StateMap(values);
        return store;
    }

    /**
     * Compiles the shader source and lets the caller set uniforms through a ShaderWrapper. It then
     * returns a runtime-shader RenderEffect chained over the given inputs. shaderNames must be
     * non-empty and at least as long as inputs; otherwise Errors reports an illegal argument whose
     * message carries the offending length or lengths.
     */
    public static final RenderEffect createShaderEffect(ShaderSource source, String[] shaderNames, RenderEffect[] inputs, UnaryCallback configure) {
        RuntimeShader shader;
        try {
            ShaderCompat.prepare();
            shader = ShaderCompat.create(source.code);
        } catch (ShaderEffectException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new ShaderEffectException("Unable to construct a runtime shader render effect", e);
        }
        // configure runs before any RenderEffect is built from the shader.
        configure.invoke(new ShaderWrapper(shader));
        int length = shaderNames.length;
        Object chained = null;
        if (length != 0) {
            if (shaderNames.length >= inputs.length) {
                int inputCount = inputs.length;
                // index of the first missing input, or -1 when every input is set
                int i = 0;
                while (true) {
                    if (i >= inputCount) {
                        i = -1;
                        break;
                    }
                    if (inputs[i] == null) {
                        break;
                    }
                    i++;
                }
                // Choosing the uniform name: with names [a, b] and inputs [e0, null], the first
                // missing input is index 1, so uniform b is used. When every input is set, or that
                // index has no non-null name, ArrayUtils.fallbackElement(shaderNames) supplies the
                // name.
                String name;
                if (i >= 0) {
                    if (i >= 0 && i < shaderNames.length) {
                        name = shaderNames[i];
                    } else {
                        name = null;
                    }
                    if (name == null) {
                        name = (String) ArrayUtils.fallbackElement(shaderNames);
                    }
                } else {
                    name = (String) ArrayUtils.fallbackElement(shaderNames);
                }
                try {
                    // Inputs are folded in order, and each next input becomes the outer effect
                    // over the chain built so far. With [e0, e1] the chain is
                    // createChainEffect(e1, e0), which applies e0 first.
                    Iterator iterator = ArrayUtils.listOf(inputs).iterator();
                    if (iterator.hasNext()) {
                        chained = iterator.next();
                        while (iterator.hasNext()) {
                            chained = RenderEffect.createChainEffect((RenderEffect) iterator.next(), (RenderEffect) chained);
                        }
                    }
                    RenderEffect renderEffect = (RenderEffect) chained;
                    RenderEffect shaderEffect = RenderEffect.createRuntimeShaderEffect(shader, name);
                    // The shader effect is the outermost effect when a chained input exists;
                    // otherwise it is returned alone.
                    if (renderEffect != null) {
                        return RenderEffect.createChainEffect(shaderEffect, renderEffect);
                    }
                    return shaderEffect;
                } catch (ShaderEffectException e) {
                    throw e;
                } catch (RuntimeException e) {
                    throw new ShaderEffectException("Unable to construct a runtime shader render effect", e);
                }
            }
            // Reached when inputs outnumber shaderNames; the return null follows only if the error
            // helper returns.
            Errors.failArgument(StringConcat.concatIntsTriple(shaderNames.length, inputs.length, "shaderNames (", ") must be >= inputs (", ")"));
            return null;
        }
        // Reached when shaderNames is empty.
        Errors.throwIllegalArgument("shaderNames must contain at least one shader uniform name");
        return null;
    }

    /**
     * Returns the viewport extent along the scroll axis. viewportSize packs the width as float
     * bits in the high 32 bits and the height in the low 32 bits, so a horizontal axis reads the
     * high half and any other orientation reads the low half.
     */
    public static final float getMainAxisSize(ScrollAxisNode node) {
        if (node.axisConfig().orientation == AxisOrientation.Horizontal) {
            return Float.intBitsToFloat((int) (node.viewportSize() >> 32));
        }
        return Float.intBitsToFloat((int) (node.viewportSize() & 0xffffffffL));
    }

    /**
     * Clears pending buffer changes and the highlight, pushes and commits the buffer with
     * MergeIfPossible undo merging, then applies the gesture's fallback text. It returns 3 when
     * the gesture has no fallback text, and the commit has already happened in that case. It
     * returns 5 once the text has been replaced.
     */
    public static int commitHandwritingFallback(EditSession session, HandwritingGesture gesture) {
        EditState state = session.state;
        EditFilter filter = session.filter;
        // Changes are cleared and the highlight is dropped before applyBuffer, so the committed
        // state carries neither. setSelectionRange uses the same sequence for its collapsed case.
        state.buffer.changes().clear();
        EditBuffer buffer = state.buffer;
        buffer.highlight = null;
        session.applyBuffer(buffer);
        state.commit(filter, true, UndoMergeMode.MergeIfPossible);
        state.finishEdit(true);
        state.notifyChanged(state.buffer.pending);
        String fallbackText = gesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        EditSession.replaceText(session, fallbackText, false, false, 28);
        return 5;
    }

    /**
     * Command-based variant that commits nothing locally. It sends the fallback text as a
     * CommitTextCommand with 1 as its second argument and returns the same codes, 3 and 5.
     */
    public static int sendHandwritingFallback(HandwritingGesture gesture, CommandSink sink) {
        String fallbackText = gesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        sink.accept(new CommitTextCommand(fallbackText, 1));
        return 5;
    }

    /**
     * Walks parentCoordinates up to the topmost node. If that node is a NestedCoordinates, it then
     * follows wrappedBy outward and returns the last non-null wrapper; otherwise it returns the
     * topmost node itself.
     */
    public static final LayoutCoordinatesNode getRootNode(LayoutCoordinatesNode node) {
        LayoutCoordinatesNode parent = node.parentCoordinates();
        LayoutCoordinatesNode current;
        while (true) {
            // current trails node by one step, so when node becomes null, current holds the last
            // non-null ancestor.
            current = node;
            node = parent;
            if (node == null) {
                break;
            }
            parent = node.parentCoordinates();
        }
        NestedCoordinates nested;
        if (current instanceof NestedCoordinates) {
            nested = (NestedCoordinates) current;
        } else {
            nested = null;
        }
        if (nested == null) {
            return current;
        }
        NestedCoordinates outer = nested.wrappedBy;
        while (true) {
            NestedCoordinates last = nested;
            nested = outer;
            if (nested == null) {
                return last;
            }
            outer = nested.wrappedBy;
        }
    }

    /**
     * Joins the parts of a JSON parse error. For example, offset 5, message "Expected quote", path
     * "$.a", hint "Check input" and input null give "Unexpected JSON token at offset 5: Expected
     * quote at path: $.a", then a newline and "Check input". A negative offset drops the prefix, a
     * null or blank path or hint is skipped, and any non-null input is appended, even an empty
     * one.
     */
    public static final String buildJsonErrorMessage(int offset, String message, String path, String hint, String input) {
        StringBuilder builder = new StringBuilder();
        if (offset >= 0) {
            builder.append("Unexpected JSON token at offset " + offset + ": ");
        }
        builder.append(message);
        if (path != null && !StringChecks.isBlank(path)) {
            builder.append(" at path: ");
            builder.append(path);
        }
        if (hint != null && !StringChecks.isBlank(hint)) {
            builder.append("\n".concat(hint));
        }
        if (input != null) {
            builder.append("\nJSON input: ");
            builder.append(input);
        }
        return builder.toString();
    }

    /**
     * Looks up the element stored under FrameClockKey.INSTANCE in the coroutine context. If it is
     * missing, an illegal-state error is raised that tells callers to supply a clock via
     * withContext.
     */
    public static final FrameClockElement getMonotonicFrameClock(CoroutineScopeContext context) {
        FrameClockElement clock = (FrameClockElement) context.get(FrameClockKey.INSTANCE);
        if (clock != null) {
            return clock;
        }
        Errors.throwIllegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }

    /**
     * Casts value to QueueSegment unless it is the SegmentMarkers.PENDING sentinel, which is
     * reported as an illegal state. isPendingMarker tests the same sentinel by identity.
     */
    public static final QueueSegment requireSegment(Object value) {
        if (value != SegmentMarkers.PENDING) {
            return (QueueSegment) value;
        }
        Errors.throwIllegalState("Does not contain segment");
        return null;
    }

    /**
     * A collapsed range only clears the highlight and commits. A non-collapsed range is first
     * mapped through session.mapRange, then clamped to the text length and stored as the buffer's
     * highlight, paired with a HighlightStyle of highlightType, before committing.
     */
    public static void setSelectionRange(EditSession session, long range, int highlightType) {
        boolean collapsed = TextRangeValue.isCollapsed(range);
        UndoMergeMode mode = UndoMergeMode.MergeIfPossible;
        if (collapsed) {
            EditState state = session.state;
            EditFilter filter = session.filter;
            state.buffer.changes().clear();
            EditBuffer buffer = state.buffer;
            buffer.highlight = null;
            session.applyBuffer(buffer);
            state.commit(filter, true, mode);
            state.finishEdit(true);
            state.notifyChanged(state.buffer.pending);
            return;
        }
        long mapped = session.mapRange(range);
        EditState state = session.state;
        EditFilter filter = session.filter;
        // Buffer changes are cleared before the start < end check, so a reversed or empty mapped
        // range still loses pending changes before the illegal-argument error is raised.
        state.buffer.changes().clear();
        EditBuffer buffer = state.buffer;
        // mapped packs the start in the high 32 bits and the end in the low 32 bits.
        int start = (int) (mapped >> 32);
        int end = (int) (mapped & 0xffffffffL);
        TextContent text = buffer.text;
        if (start < end) {
            // Clamping keeps both ends within 0..length; for example, a mapped range (3, 50) over
            // 20 characters becomes a highlight (3, 20).
            int clampedStart = MathUtils.clamp(start, 0, text.length());
            int clampedEnd = MathUtils.clamp(end, 0, text.length());
            HighlightStyle style = new HighlightStyle(highlightType);
            long packed = RangePacker.pack(clampedStart, clampedEnd);
            TextRangeValue rangeValue = new TextRangeValue(packed);
            buffer.highlight = new ValuePair(style, rangeValue);
            state.commit(filter, true, mode);
            state.finishEdit(true);
            state.notifyChanged(state.buffer.pending);
            return;
        }
        Errors.throwIllegalArgument(StringConcat.concatIntsPair(start, end, "Do not set reversed or empty range: ", " > "));
    }

    /**
     * Reports the error one character before the lexer's current position. entity completes the
     * message, so "object" gives "Trailing comma before the end of JSON object".
     */
    public static final void throwTrailingCommaError(JsonLexerState lexer, String entity) {
        String message = "Trailing comma before the end of JSON ".concat(entity);
        lexer.fail(lexer.position - 1, message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them.");
        // Ensures the method never returns normally even if fail returns, because throwing null
        // raises a NullPointerException.
        throw null;
    }

    public static final boolean isPendingMarker(Object value) {
        return value == SegmentMarkers.PENDING;
    }

    /**
     * True only when the first 16 entries form the 4x4 identity: entries 0, 5, 10 and 15 equal 1
     * and all others equal 0. Arrays shorter than 16 give false, and entries past index 15 are not
     * checked.
     */
    public static final boolean isIdentityMatrix(float[] fl) {
        return fl.length >= 16 && fl[0] == 1.0f && fl[1] == 0.0f && fl[2] == 0.0f && fl[3] == 0.0f && fl[4] == 0.0f && fl[5] == 1.0f && fl[6] == 0.0f && fl[7] == 0.0f && fl[8] == 0.0f && fl[9] == 0.0f && fl[10] == 1.0f && fl[11] == 0.0f && fl[12] == 0.0f && fl[13] == 0.0f && fl[14] == 0.0f && fl[15] == 1.0f;
    }

    /**
     * Tests whether the pointer lies outside the size rectangle grown by padding. Padding counts
     * only when change.type is 1; for any other type the factor is 0 and the bare size is used.
     * Example: size (100, 50), padding (10, 5) and x 105. Type 1 allows x up to 110, so the
     * pointer is inside; any other type allows x up to 100, so it is outside.
     */
    public static final boolean isOutsideBounds(PointerSample change, long size, long padding) {
        int factorFlag = change.type == 1 ? 1 : 0;
        long position = change.position;
        // position and padding hold float bits (x high, y low), while size holds ints that are
        // converted to float for the comparisons.
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
        float paddingX = Float.intBitsToFloat((int) (padding >> 32));
        float factor = factorFlag;
        float scaledX = paddingX * factor;
        float scaledY = Float.intBitsToFloat((int) (padding & 0xffffffffL)) * factor;
        // The non-short-circuit | evaluates all four edge tests, and any one of them being true
        // means outside.
        return x > (int) (size >> 32) + scaledX | x < -scaledX | y < -scaledY
                | y > (int) (size & 0xffffffffL) + scaledY;
    }

    /**
     * Returns true unless the chosen value is positive: -f when the axis is reversed, otherwise
     * the main-axis viewport size, in which case f is not read. A NaN value also yields true,
     * because the > comparison fails.
     */
    public static final boolean isAtScrollEdge(ScrollAxisNode node, float f) {
        return !((node.isReversed() ? -f : getMainAxisSize(node)) > 0.0F);
    }

    /**
     * The task is passed as both arguments to CoroutineStarter.create, and the resulting
     * continuation is stored on the task before it is returned.
     */
    public static DeferredTask createCompositionEffect(BinaryCallback block) {
        DeferredTask task = new DeferredTask();
        task.continuation = CoroutineStarter.create(task, task, block);
        return task;
    }

    /**
     * Builds the message for a NaN or infinite number met while writing JSON. It inserts " with
     * key K. " when key is non-null, or ". " otherwise, ahead of the fixed explanation;
     * SharedHelpers.finish does the joining.
     */
    public static final String formatNonFinite(Number number, String key) {
        return SharedHelpers.finish(new StringBuilder("Unexpected special floating-point value ").append(number),
                key != null ? StringConcat.concatStrings(" with key ", key, ". ") : ". ",
                "By default, non-finite floating point values are prohibited because they do not conform JSON specification.");
    }

    /**
     * Optionally maps range through mapping first, then sends one CommandBatch. The batch holds a
     * collapsed selection at the range's end, taken from the low 32 bits, followed by a
     * DeleteCommand with the range length and 0.
     */
    public static void sendSpanStyles(long range, OffsetMapping mapping, boolean adjust, CommandSink sink) {
        if (adjust) {
            range = StateHelpers.adjustRange(range, mapping);
        }
        int end;
        SelectionCommand selection = new SelectionCommand(end = (int) (0xffffffffL & range), end);
        int length = TextRangeValue.length(range);
        EditCommand[] commands = {selection, new DeleteCommand(length, 0)};
        sink.accept(new CommandBatch(commands));
    }

    /**
     * Grows a value that is null, a single element or an ArrayList. Null becomes element alone. An
     * ArrayList is appended to in place and returned. Any other value becomes a new list
     * [existing, element] with capacity 4. A single element that is itself an ArrayList is
     * appended to rather than wrapped.
     */
    public static final Object appendToList(Object existing, Object element) {
        if (existing == null) {
            return element;
        }
        if (existing instanceof ArrayList) {
            ((ArrayList) existing).add(element);
            return existing;
        }
        ArrayList list = new ArrayList<>(4);
        list.add(existing);
        list.add(element);
        return list;
    }

    /**
     * Returns the movement since the previous sample, position minus previousPosition. A consumed
     * change reports 0 unless ignoreConsumed is set.
     */
    public static final long getVisibleOffset(PointerSample change, boolean ignoreConsumed) {
        long previous = change.previousPosition;
        long offset = Offsets.subtract(change.position, previous);
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        return offset;
    }

    /**
     * Slots are addressed relative to the current frame, whose base is top minus the last frame's
     * size. Example: top 10 and frame size 3 give base 7, so index 1 writes slot 8. At least one
     * frame must be on the stack.
     */
    public static final void setSlotValue(SlotStack stack, int index, Object value) {
        stack.slots[stack.top - stack.frames[stack.frameCount - 1].size + index] = value;
    }

    /**
     * Uses the same frame base as setSlotValue, computed once for both writes.
     */
    public static final void setTwoSlotValues(SlotStack stack, int index, Object value, int index2, Object value2) {
        int base = stack.top - stack.frames[stack.frameCount - 1].size;
        Object[] slots = stack.slots;
        slots[index + base] = value;
        slots[base + index2] = value2;
    }

    /**
     * Writes the first three slots of the current frame, base through base + 2.
     */
    public static final void setThreeSlotValues(SlotStack stack, Object first, Object second, Object third) {
        int base = stack.top - stack.frames[stack.frameCount - 1].size;
        Object[] slots = stack.slots;
        slots[base] = first;
        slots[base + 1] = second;
        slots[base + 2] = third;
    }

    /**
     * A LeafValueNode gives true. A GroupValueNode gives true as soon as any child, searched depth
     * first, does. Empty groups and any other node type give false.
     */
    public static final boolean containsNestedValue(ValueNode node) {
        if (node instanceof LeafValueNode) {
            return true;
        }
        if (node instanceof GroupValueNode) {
            ArrayList children = ((GroupValueNode) node).children;
            if (!children.isEmpty()) {
                int size = children.size();
                int i = 0;
                while (i < size) {
                    Object child = children.get(i);
                    i++;
                    if (containsNestedValue((ValueNode) child)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static final FlowSource createLazyEffect(NoArgCallback factory) {
        SuspendWrapper wrapper = new SuspendWrapper(factory, null);
        return new FlowSource(5, wrapper);
    }

    /**
     * Renders the behaviour settings: a header, a switch for screen-off updates and a switch for
     * forcing the fallback path. Each switch reads its state from a SettingsStore flow and writes
     * through a SettingToggle, which is rebuilt when the coroutine scope or the store instance
     * changes. When shouldExecute declines, the body is skipped; the restart scope then gets a
     * RestartLambda that carries changed.
     */
    public static final void NetworkSettingsSection(int changed, UiComposer composer) {
        composer.startRestartGroup(1096217564);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            DiScope scope = DiScopes.current(composer);
            // The store is resolved again from the DI scope only when the scope changed or no
            // store has been remembered yet; otherwise the cached instance is reused. Remembered
            // slots are read in call order, so adding or reordering remember calls changes which
            // slot each one reads.
            boolean invalid = composer.changed(null) | composer.changed(scope);
            Object cached = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            SettingsStore settings = (SettingsStore) (invalid || cached == empty ? SharedHelpers.resolveViewModel(SettingsStore.class, scope, null, composer) : cached);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = ComposeSupport.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            UiScope uiScope = (UiScope) scopeValue;
            SettingsRows.header(Strings.load(R.string.behavior, composer), composer, 0);
            DataFlow screenOffFlow = settings.screenOffUpdate;
            Boolean initial = Boolean.FALSE;
            // Starts as false and follows settings.screenOffUpdate once collection begins.
            StateValue screenOffState = rememberStateFlowValue(screenOffFlow, initial, composer, 48);
            String screenOffTitle = Strings.load(R.string.screen_off_update, composer);
            String screenOffDescription = Strings.load(R.string.screen_off_update_description, composer);
            PainterRef screenOffIcon = ResourceHelpers.painter(R.drawable.aod, composer);
            boolean screenOffChecked = (Boolean) screenOffState.getValue();
            boolean screenOffChanged = composer.changedInstance(uiScope) | composer.changedInstance(settings);
            Object screenOffToggle = composer.rememberedValue();
            if (screenOffChanged || screenOffToggle == empty) {
                screenOffToggle = new SettingToggle(uiScope, settings, 2);
                composer.updateRememberedValue(screenOffToggle);
            }
            SettingsRows.switchRow(null, screenOffTitle, screenOffIcon, screenOffDescription, screenOffChecked, false, (UnaryCallback) screenOffToggle, composer, 512, 33);
            StateValue fallbackState = rememberStateFlowValue(settings.forceFallback, initial, composer, 48);
            Object producer = composer.rememberedValue();
            if (producer == empty) {
                // Created once and kept. StateProducers.produce runs it to fill supportedState,
                // which starts as false.
                producer = new SupportCheckLambda(2, null);
                composer.updateRememberedValue(producer);
            }
            StateValue supportedState = StateProducers.produce((BinaryCallback) producer, composer, initial);
            String fallbackTitle = Strings.load(R.string.force_fallback, composer);
            // The description depends on reported support. Each branch loads its string inside its
            // own keyed group, so switching branches replaces that group's content instead of
            // reusing it.
            String fallbackDescription = ((Boolean) supportedState.getValue()).booleanValue()
                    ? SharedHelpers.groupString(composer, 1198120303, R.string.force_fallback_description, composer, false)
                    : SharedHelpers.groupString(composer, 1198122377, R.string.fallback_unsupported, composer, false);
            PainterRef fallbackIcon = ResourceHelpers.painter(R.drawable.fallback, composer);
            boolean fallbackChecked = (Boolean) fallbackState.getValue();
            // The fallback row's enabled argument comes from supportedState, whereas the
            // screen-off row passes false in that position.
            boolean fallbackEnabled = (Boolean) supportedState.getValue();
            boolean fallbackChanged = composer.changedInstance(uiScope) | composer.changedInstance(settings);
            Object fallbackToggle = composer.rememberedValue();
            if (fallbackChanged || fallbackToggle == empty) {
                fallbackToggle = new SettingToggle(uiScope, settings, 3);
                composer.updateRememberedValue(fallbackToggle);
            }
            SettingsRows.switchRow(null, fallbackTitle, fallbackIcon, fallbackDescription, fallbackChecked, fallbackEnabled, (UnaryCallback) fallbackToggle, composer, 512, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartLambda(changed, 14);
        }
    }

    /**
     * Removes and returns the heap root, the largest value, along with every further copy of it
     * that rises to the root. The heap must not be empty. Example: [9, 9, 4] returns 9 and leaves
     * [4].
     */
    public static final int popHeapMin(IntListBuffer heap) {
        int initialSize = heap.size;
        int top = heap.get(0);
        while (heap.size != 0 && heap.get(0) == top) {
            // The last element replaces the root and the tail slot is removed before sifting; the
            // children of index i are 2i + 1 and 2i + 2.
            heap.set(0, heap.last());
            heap.removeAt(heap.size - 1);
            int count = heap.size;
            int half = count >>> 1;
            int index = 0;
            // sift the moved value down to restore the max-heap order
            while (index < half) {
                int current = heap.get(index);
                int right = (index + 1) * 2;
                int left = right - 1;
                int leftValue = heap.get(left);
                // When a right child exists, the larger child is chosen, and ties go to the left
                // child.
                if (right < count) {
                    int rightValue = heap.get(right);
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            heap.set(index, rightValue);
                            heap.set(right, current);
                            index = right;
                            continue;
                        }
                        break;
                    }
                }
                if (leftValue <= current) {
                    break;
                }
                heap.set(index, leftValue);
                heap.set(left, current);
                index = left;
            }
        }
        return top;
    }

    /**
     * Stores the raw float bits of f in the high 32 bits and of f2 in the low 32 bits; masking f2
     * keeps its sign bit out of the high half. Example: (1f, 2f) gives 0x3F80000040000000.
     */
    public static final long packFloatPair(float f, float f2) {
        long high = Float.floatToRawIntBits(f);
        return Float.floatToRawIntBits(f2) & 0xffffffffL | high << 32;
    }

    /**
     * Throws the exception held by a FailureResult and does nothing for any other value. The throw
     * passes through the catch and is rethrown unchanged by sneakyThrow, so checked throwables
     * escape without a throws clause.
     */
    public static final void throwIfFailure(Object result) {
        try {
            if (result instanceof FailureResult) {
                throw ((FailureResult) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Emits a single node built by the remembered NODE_FACTORY, and skips entirely when changed is
     * 0 and the composer is skipping. The applier must be a NodeApplier; otherwise
     * UiRuntime.invalidApplier reports it. The node is created while inserting and reused on later
     * passes. The three endGroup calls then close the node and the two replaceable groups, in the
     * reverse order of opening.
     */
    public static final void ComposableSpacerSection(int changed, UiComposer composer) {
        composer.startRestartGroup(1257244356);
        if (changed == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object cached = composer.rememberedValue();
            if (cached == ComposerSlots.EMPTY) {
                cached = LambdaSingletons.NODE_FACTORY;
                composer.updateRememberedValue(cached);
            }
            NoArgCallback factory = (NoArgCallback) (CallbackBase) cached;
            composer.startReplaceableGroup(-1115894518);
            composer.startReplaceableGroup(1886828752);
            if (!(composer.applier instanceof NodeApplier)) {
                UiRuntime.invalidApplier();
                throw null;
            }
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(new NodeFactoryLambda(1, factory));
            } else {
                composer.useNode();
            }
            composer.endGroup(true);
            composer.endGroup(false);
            composer.endGroup(false);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SpacerRestart(changed, 8);
        }
    }

    public static final Rect toAndroidRect(IntBounds bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Lays out one row, sized to minimum intrinsic height with 8-unit spacing. The row holds a
     * live-notification switch that takes the remaining width and a help action. The switch is
     * checked while LiveStatusModel.liveActive is true and enabled only while the separate
     * upload/download setting is off. The view model needs a ViewModelStoreOwner from composition
     * locals; without one an illegal-state error is raised.
     */
    public static final void LiveNotificationSection(int changed, UiComposer composer) {
        composer.startRestartGroup(-231001833);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            DiScope scope = DiScopes.current(composer);
            boolean invalid = composer.changed(null) | composer.changed(scope);
            Object cached = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            SettingsStore settings = (SettingsStore) (invalid || cached == empty ? SharedHelpers.resolveViewModel(SettingsStore.class, scope, null, composer) : cached);
            ViewModelOwner owner = OwnerLocals.current(composer);
            if (owner == null) {
                Errors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ExtrasBundle extras = ComposeSupport.creationExtras(owner);
            DiScope modelScope = DiScopes.current(composer);
            LiveStatusModel status = (LiveStatusModel) ResourceHelpers.viewModel(ClassRefs.of(LiveStatusModel.class), ((OwnerImpl) owner).viewModelStore(), extras, modelScope);
            Activity activity = (Activity) composer.consume(Locals.ACTIVITY);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = ComposeSupport.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            UiScope uiScope = (UiScope) scopeValue;
            StateValue liveState = StateCollectors.collect(status.liveActive, composer);
            StateValue separateState = rememberStateFlowValue(settings.separateUploadDownload, Boolean.FALSE, composer, 48);
            Modifier rowModifier = Modifiers.intrinsicHeight(ModifierRoot.EMPTY, IntrinsicMode.Min);
            RowPolicy policy = RowKt.create(new SpacedArrangement(8.0F, true, new Errors(2)), NodeKeys.ROW_ALIGNMENT, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier modifier = ModifierMaterializer.materialize(composer, rowModifier);
            // The layout node is created while inserting and reused otherwise. Its policy, locals,
            // key hash and modifier are set in this order before any child is emitted.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            Updater.set(NodeKeys.SET_MEASURE_POLICY, composer, policy);
            Updater.set(NodeKeys.SET_LOCAL_MAP, composer, localMap);
            Integer keyHash = hashCode;
            Updater.set(NodeKeys.SET_COMPOSITE_KEY, composer, keyHash);
            Updater.applyKeyHash(composer);
            Updater.set(NodeKeys.SET_MODIFIER, composer, modifier);
            // A weight of 1 with fill on makes the switch take whatever width the help action
            // leaves.
            WeightModifier weight = new WeightModifier(1.0F, true);
            String liveTitle = Strings.load(R.string.live_notification, composer);
            PainterRef liveIcon = ResourceHelpers.painter(R.drawable.app_badging, composer);
            boolean liveChecked = (Boolean) liveState.getValue();
            boolean liveEnabled = !(Boolean) separateState.getValue();
            boolean liveChanged = composer.changedInstance(uiScope) | composer.changedInstance(settings);
            Object liveToggle = composer.rememberedValue();
            if (liveChanged || liveToggle == empty) {
                liveToggle = new SettingToggle(uiScope, settings, 1);
                composer.updateRememberedValue(liveToggle);
            }
            SettingsRows.switchRow(weight, liveTitle, liveIcon, null, liveChecked, liveEnabled, (UnaryCallback) liveToggle, composer, 512, 8);
            String helpTitle = Strings.load(R.string.help, composer);
            PainterRef helpIcon = ResourceHelpers.painter(R.drawable.help, composer);
            // The help action is rebuilt when the activity instance changes, so it always holds
            // the current activity.
            boolean activityChanged = composer.changedInstance(activity);
            Object helpAction = composer.rememberedValue();
            if (activityChanged || helpAction == empty) {
                helpAction = new OpenHelpAction(activity, 4);
                composer.updateRememberedValue(helpAction);
            }
            SettingsRows.actionRow(helpTitle, helpIcon, false, (NoArgCallback) helpAction, composer, 64, 4);
            // Closes the reusable layout node opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartLambda(changed, 13);
        }
    }

    public static final RectF toAndroidRectF(BoundsRect rect) {
        return new RectF(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Renders the appearance header, the live-notification row on API 36 and above, and switches
     * for separate upload/download and for speed in bits. The separate switch is disabled while
     * live status is active. The live switch in LiveNotificationSection is in turn disabled while
     * separate is on.
     */
    public static final void AppearanceSection(int changed, UiComposer composer) {
        composer.startRestartGroup(-1967686433);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            DiScope scope = DiScopes.current(composer);
            boolean invalid = composer.changed(null) | composer.changed(scope);
            Object cached = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            SettingsStore settings = (SettingsStore) (invalid || cached == empty ? SharedHelpers.resolveViewModel(SettingsStore.class, scope, null, composer) : cached);
            ViewModelOwner owner = OwnerLocals.current(composer);
            if (owner == null) {
                Errors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ExtrasBundle extras = ComposeSupport.creationExtras(owner);
            DiScope modelScope = DiScopes.current(composer);
            LiveStatusModel status = (LiveStatusModel) ResourceHelpers.viewModel(ClassRefs.of(LiveStatusModel.class), ((OwnerImpl) owner).viewModelStore(), extras, modelScope);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = ComposeSupport.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            UiScope uiScope = (UiScope) scopeValue;
            DataFlow separateFlow = settings.separateUploadDownload;
            Boolean initial = Boolean.FALSE;
            StateValue separateState = rememberStateFlowValue(separateFlow, initial, composer, 48);
            StateValue liveState = StateCollectors.collect(status.liveActive, composer);
            SettingsRows.header(Strings.load(R.string.appearance, composer), composer, 0);
            // Each branch opens a replace group with its own key, so a change of branch swaps the
            // group cleanly. The branch for lower API levels is empty.
            if (Build.VERSION.SDK_INT >= 36) {
                composer.startReplaceGroup(-1632391239);
                LiveNotificationSection(0, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1632350877);
                composer.endGroup(false);
            }
            String separateTitle = Strings.load(R.string.separate_upload_and_download, composer);
            PainterRef separateIcon = ResourceHelpers.painter(R.drawable.speed_separate, composer);
            boolean separateChecked = (Boolean) separateState.getValue();
            boolean separateEnabled = !(Boolean) liveState.getValue();
            boolean separateChanged = composer.changedInstance(uiScope) | composer.changedInstance(settings);
            Object separateToggle = composer.rememberedValue();
            if (separateChanged || separateToggle == empty) {
                separateToggle = new SettingToggle(uiScope, settings, 5);
                composer.updateRememberedValue(separateToggle);
            }
            SettingsRows.switchRow(null, separateTitle, separateIcon, null, separateChecked, separateEnabled, (UnaryCallback) separateToggle, composer, 3584, 1);
            StateValue bitsState = rememberStateFlowValue(settings.speedInBits, initial, composer, 48);
            String bitsTitle = Strings.load(R.string.speed_in_bits, composer);
            PainterRef bitsIcon = ResourceHelpers.painter(R.drawable.speed, composer);
            boolean bitsChecked = (Boolean) bitsState.getValue();
            boolean bitsChanged = composer.changedInstance(uiScope) | composer.changedInstance(settings);
            Object bitsToggle = composer.rememberedValue();
            if (bitsChanged || bitsToggle == empty) {
                bitsToggle = new SettingToggle(uiScope, settings, 6);
                composer.updateRememberedValue(bitsToggle);
            }
            SettingsRows.switchRow(null, bitsTitle, bitsIcon, null, bitsChecked, false, (UnaryCallback) bitsToggle, composer, 3584, 33);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartLambda(changed, 16);
        }
    }

    public static final BoundsRect fromAndroidRectF(RectF rectF) {
        return new BoundsRect(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * Renders the speed-threshold switch and, animated in and out with it, a chooser over
     * threshold values. disabledValue, -1, is both the initial threshold state and the leading
     * option, which is labelled with the disconnected string.
     */
    public static final void NotificationChannelsSection(int changed, UiComposer composer) {
        Long disabledValue = -1L;
        composer.startRestartGroup(-731342734);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            DiScope scope = DiScopes.current(composer);
            boolean invalid = composer.changed(null) | composer.changed(scope);
            Object cached = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            SettingsStore settings = (SettingsStore) (invalid || cached == empty ? SharedHelpers.resolveViewModel(SettingsStore.class, scope, null, composer) : cached);
            Activity activity = (Activity) composer.consume(Locals.ACTIVITY);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = ComposeSupport.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            UiScope uiScope = (UiScope) scopeValue;
            SettingsRows.header(Strings.load(R.string.notification_channels, composer), composer, 0);
            DataFlow thresholdFlow = settings.speedThreshold;
            Boolean initial = Boolean.FALSE;
            StateValue thresholdState = rememberStateFlowValue(thresholdFlow, initial, composer, 48);
            String thresholdTitle = Strings.load(R.string.speed_threshold, composer);
            String thresholdDescription = Strings.load(R.string.speed_threshold_description, composer);
            PainterRef thresholdIcon = ResourceHelpers.painter(R.drawable.visibility_off, composer);
            boolean thresholdChecked = (Boolean) thresholdState.getValue();
            boolean thresholdChanged = composer.changedInstance(uiScope) | composer.changedInstance(settings);
            Object thresholdToggle = composer.rememberedValue();
            if (thresholdChanged || thresholdToggle == empty) {
                thresholdToggle = new SettingToggle(uiScope, settings, 4);
                composer.updateRememberedValue(thresholdToggle);
            }
            SettingsRows.switchRow(null, thresholdTitle, thresholdIcon, thresholdDescription, thresholdChecked, false, (UnaryCallback) thresholdToggle, composer, 512, 33);
            // The threshold value state starts at -1, the disconnected option, until
            // settings.thresholdValue emits.
            MutableStateValue thresholdValue = rememberStateFlowValue(settings.thresholdValue, disabledValue, composer, 48);
            StateValue bitsState = rememberStateFlowValue(settings.speedInBits, initial, composer, 48);
            // altUnits comes from a composition local and affects only the size labels.
            boolean altUnits = (Boolean) composer.consume(AppLocals.ALT_UNITS);
            String disconnectedLabel = Strings.load(R.string.disconnected, composer);
            boolean optionsChanged = composer.changedBoolean((Boolean) bitsState.getValue()) | composer.changed(disconnectedLabel) | composer.changedBoolean(altUnits);
            Object options = composer.rememberedValue();
            if (optionsChanged || options == empty) {
                // The option list starts with -1, followed by 2 raised to each exponent in the
                // range starting at 0 with step 1. Each value is multiplied by 1024 before
                // formatting, so exponent 3 gives 8 and a DataSize of 8192. The list is rebuilt
                // only when the bits preference, the disconnected label or the alternate-units
                // flag changes, because those are what alter the labels.
                List leading = MiscHelpers.singletonList(disabledValue);
                IntProgressionBase exponents = new IntRangeSpan(0, 10, 1);
                ArrayList powers = new ArrayList<>(Iterables.sizeOrDefault(exponents, 10));
                Iterator iterator = exponents.iterator();
                while (true) {
                    IntProgressionIterator progression = (IntProgressionIterator) iterator;
                    if (!progression.hasMore) {
                        break;
                    }
                    powers.add(Long.valueOf((long) Math.pow(2.0, progression.nextInt())));
                }
                ArrayList values = Lists.concat(leading, powers);
                ArrayList labeled = new ArrayList<>(Iterables.sizeOrDefault(values, 10));
                options = labeled;
                int size = values.size();
                int index = 0;
                while (index < size) {
                    Object value = values.get(index);
                    index++;
                    long longValue = ((Number) value).longValue();
                    Long boxed = longValue;
                    String label;
                    // Any negative value is the disconnected entry and is not formatted as a size.
                    if (longValue < 0L) {
                        label = disconnectedLabel;
                    } else {
                        label = DataSize.format(new DataSize(longValue * 1024L), true, (Boolean) bitsState.getValue(), altUnits, 1);
                    }
                    labeled.add(new ValuePair(boxed, label));
                }
                composer.updateRememberedValue(options);
            }
            List optionList = (List) options;
            // The chooser is visible while the threshold switch is on. It enters with combined
            // expand, fade and scale transitions and exits with the matching shrink, fade and
            // scale.
            UiRuntime.animatedVisibility((Boolean) thresholdState.getValue(), null,
                    Transitions.enterExpand(AnimSpecs.springSpec(0, 7, null), 2).plus(Transitions.enterFade(3, null)).plus(Transitions.enterScale(null, 15)),
                    Transitions.exitShrink(AnimSpecs.springSpec(0, 7, null), 2).plus(Transitions.exitFade(3, null)).plus(Transitions.exitScale(null, 15)), null,
                    MiscHelpers.composableLambda(1800494746, new ThresholdContent(optionList, uiScope, settings, activity, thresholdValue), composer), composer, 200064, 18);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new RestartLambda(changed, 15);
        }
    }

    /**
     * A FixedDimension gives its pixel size. Any other dimension maps to a sentinel chosen by
     * mode: ordinal 0 gives Integer.MIN_VALUE, ordinal 1 gives Integer.MAX_VALUE, and any other
     * ordinal raises a no-match error. resolveScaleRange leaves both sentinels unclamped.
     */
    public static int resolveDimension(Dimension dimension, ScaleMode mode) {
        if (dimension instanceof FixedDimension) {
            return ((FixedDimension) dimension).px;
        }
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            Errors.throwNoWhenBranchMatched();
            return 0;
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Bit 4 marks context as changed and bit 2 as unchanged. shouldExecute receives the low bit
     * and whether the low two bits differ from 2. When it runs, the body emits a category titled
     * with the notifications string, with NotificationsContent built from context.
     */
    public static final void NotificationsSection(ScreenContext context, UiComposer composer, int changed) {
        composer.startRestartGroup(1535507598);
        int dirty = (composer.changed(context) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            String title = Strings.load(R.string.notifications, composer);
            NotificationsContent content = new NotificationsContent(context);
            ListSupport.category(null, title, null, null, false, null, Modifiers.DEFAULT, null, content, null, ComposeSupport.SECTION_CONTENT, composer, 1572864, 701);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart keeps the same context and the original changed flags.
            restartScope.block = new NotificationsRestart(context, changed, 1);
        }
    }

    /**
     * Returns range1 adjusted for removing the text covered by range2. When range2 covers range1,
     * the result collapses to range2's start. When range1 covers range2, only the end shrinks by
     * range2's length, so [10,20) with [12,15) gives [10,17).
     */
    public static final long intersectRange(long range1, long range2) {
        int start = TextRangeValue.start(range1);
        int end = TextRangeValue.end(range1);
        int length;
        if (((TextRangeValue.start(range2) < TextRangeValue.end(range1) ? 1 : 0) & (TextRangeValue.start(range1) < TextRangeValue.end(range2) ? 1 : 0)) != 0) {
            if (TextRangeValue.contains(range2, range1)) {
                start = TextRangeValue.start(range2);
                end = start;
            } else if (TextRangeValue.contains(range1, range2)) {
                length = TextRangeValue.length(range2);
                end -= length;
            } else {
                int otherStart = TextRangeValue.start(range2);
                // Partial overlap. When range2 covers the tail of range1, the end is cut back to
                // range2's start: [10,20) with [15,25) gives [10,15). When range2 covers the head,
                // start moves to range2's start and end drops by range2's length: [10,20) with
                // [5,12) gives [5,13).
                if (start >= TextRangeValue.end(range2) || otherStart > start) {
                    end = TextRangeValue.start(range2);
                } else {
                    start = TextRangeValue.start(range2);
                    length = TextRangeValue.length(range2);
                    end -= length;
                }
            }
        } else if (end > TextRangeValue.start(range2)) {
            start -= TextRangeValue.length(range2);
            length = TextRangeValue.length(range2);
            end -= length;
        }
        return RangePacker.pack(start, end);
    }

    /**
     * Emits one layout node with the remembered default measure policy and the materialized
     * modifier, then invokes content inside it with 6 as its changed flags. Skipping depends on
     * whether modifier changed, through the dirty bits masked by 0x13 and compared with 18.
     */
    public static final void ScaffoldSection(Modifier modifier, ComposableContent content, UiComposer composer, int changed) {
        composer.startRestartGroup(-1854833411);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object cached = composer.rememberedValue();
            if (cached == ComposerSlots.EMPTY) {
                cached = PolicyDefaults.DEFAULT_POLICY;
                composer.updateRememberedValue(cached);
            }
            LayoutPolicy policy = (LayoutPolicy) cached;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE);
            } else {
                composer.useNode();
            }
            Updater.set(NodeKeys.SET_MEASURE_POLICY, composer, policy);
            Updater.set(NodeKeys.SET_LOCAL_MAP, composer, localMap);
            Integer keyHash = hashCode;
            Updater.set(NodeKeys.SET_COMPOSITE_KEY, composer, keyHash);
            Updater.applyKeyHash(composer);
            Updater.set(NodeKeys.SET_MODIFIER, composer, materialized);
            content.invoke(composer, 6);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ScaffoldRestart(modifier, content, changed, 2);
        }
    }

    /**
     * Returns the integer mean of the visible items' sizes plus spacing. For example, sizes 10 and
     * 11 with spacing 4 give 21 / 2 = 10, then 14. An empty list returns 0 before any division.
     */
    public static final int averageItemHeight(LayoutInfo info) {
        List items = info.visibleItems;
        boolean empty = items.isEmpty();
        int i = 0;
        if (empty) {
            return 0;
        }
        int size = items.size();
        int total = 0;
        for (; i < size; i++) {
            total += ((ItemInfo) items.get(i)).size;
        }
        return total / items.size() + info.spacing;
    }

    /**
     * Adds value to an int max-heap. A value equal to the current root or to the last element is
     * dropped; equal values in other positions can still be added.
     */
    public static final void pushHeapValue(IntListBuffer heap, int value) {
        if (heap.size != 0 && (heap.get(0) == value || heap.get(heap.size - 1) == value)) {
            return;
        }
        int index = heap.size;
        heap.add(value);
        int parent;
        // sift the new value up to keep the max-heap order
        for (; index > 0; index = parent) {
            // ((index + 1) >>> 1) - 1 is the parent slot: index 4 gives 1 and index 1 gives 0.
            parent = (index + 1 >>> 1) - 1;
            int parentValue = heap.get(parent);
            if (value <= parentValue) {
                break;
            }
            // Smaller parents are shifted down into the gap rather than swapped, and value is
            // written once at its final slot.
            heap.set(index, parentValue);
        }
        heap.set(index, value);
    }

    /**
     * Waits for the next frame from the context's monotonic clock, with onFrame wrapped in a
     * FrameCallback; a missing clock fails inside getMonotonicFrameClock.
     */
    public static final Object runWithFrameClock(UnaryCallback onFrame, ContinuationFrame continuation) {
        return getMonotonicFrameClock(continuation.context()).awaitFrame(new FrameCallback(1, onFrame), continuation);
    }

    /**
     * Attaches suppressed to e, and skips the call when both are the same object, since
     * Throwable.addSuppressed rejects self-suppression. When PlatformVersion.SDK is null or at
     * least 19, the method is called directly. Below 19 it goes through the reflective Method, and
     * nothing happens if that Method is null. Anything thrown is rethrown unchecked.
     */
    public static void addSuppressedSafely(Throwable e, Throwable suppressed) {
        try {
            if (e != suppressed) {
                Integer version = PlatformVersion.SDK;
                if ((version != null && version.intValue() < 19 ? 0 : 1) != 0) {
                    e.addSuppressed(suppressed);
                    return;
                }
                Method addSuppressed = SuppressedReflection.ADD_SUPPRESSED;
                if (addSuppressed != null) {
                    addSuppressed.invoke(e, suppressed);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the composition when it is non-null; null is reported through
     * ComposeErrors.runtimeError as an inconsistent composition.
     */
    public static final CompositionRef requireComposition(CompositionRef composition) {
        if (composition == null) {
            composition = null;
        }
        if (composition != null) {
            return composition;
        }
        ComposeErrors.runtimeError("Inconsistent composition");
        Errors.throwNothingValue();
        return null;
    }

    /**
     * With a parent, the bounds come from parent.localBoundingBoxOf with clipping on. A node
     * without a parent spans from (0, 0) to its size, with the int width in the high 32 bits and
     * the int height in the low 32 bits.
     */
    public static final BoundsRect getLocalBounds(LayoutCoordinatesNode node) {
        LayoutCoordinatesNode parent = node.parentCoordinates();
        if (parent != null) {
            return parent.localBoundingBoxOf(node, true);
        }
        return new BoundsRect(0.0F, 0.0F, (int) (node.size() >> 32), (int) (node.size() & 0xffffffffL));
    }

    /**
     * Computes the node's bounds in window coordinates. It takes the bounds relative to the root,
     * optionally clipped to the root's size, maps all four corners through localToWindow and
     * encloses them in an axis-aligned box. That box still covers the node when the transform
     * rotates or flips it. A zero-width or zero-height box returns BoundsRect.ZERO without any
     * mapping.
     */
    public static final BoundsRect getBoundingBox(LayoutCoordinatesNode node, boolean clip) {
        LayoutCoordinatesNode root = getRootNode(node);
        float width = (int) (root.size() >> 32);
        float height = (int) (root.size() & 0xffffffffL);
        BoundsRect bounds = root.localBoundingBoxOf(node, clip);
        float left = bounds.left;
        float clampedBottom = 0.0F;
        if (clip) {
            if (left < 0.0F) {
                left = 0.0F;
            }
            if (left > width) {
                left = width;
            }
        }
        float top = bounds.top;
        if (clip) {
            if (top < 0.0F) {
                top = 0.0F;
            }
            if (top > height) {
                top = height;
            }
        }
        float right = bounds.right;
        if (clip) {
            if (right < 0.0F) {
                right = 0.0F;
            }
            right = !(right > width) ? right : width;
        }
        float bottom = bounds.bottom;
        if (clip) {
            // clampedBottom starts at 0, so a negative bottom becomes 0 when clipping.
            if (!(bottom < 0.0F)) {
                clampedBottom = bottom;
            }
            bottom = !(clampedBottom > height) ? clampedBottom : height;
        }
        if (left == right || top == bottom) {
            return BoundsRect.ZERO;
        }
        // Each corner is packed with x bits high and y bits low, and the mapped results are
        // unpacked the same way below.
        long topLeft = root.localToWindow((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long topRight = root.localToWindow((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long bottomRight = root.localToWindow((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        long leftBits = Float.floatToRawIntBits(left);
        long bottomLeft = root.localToWindow(Float.floatToRawIntBits(bottom) & 0xffffffffL | leftBits << 32);
        float x1 = Float.intBitsToFloat((int) (topLeft >> 32));
        float x2 = Float.intBitsToFloat((int) (topRight >> 32));
        float x3 = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float x4 = Float.intBitsToFloat((int) (bottomRight >> 32));
        float minX = Math.min(x1, Math.min(x2, Math.min(x3, x4)));
        float maxX = Math.max(x1, Math.max(x2, Math.max(x3, x4)));
        float y1 = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float y2 = Float.intBitsToFloat((int) (topRight & 0xffffffffL));
        float y3 = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL));
        float y4 = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
        float minY = Math.min(y1, Math.min(y2, Math.min(y3, y4)));
        float maxY = Math.max(y1, Math.max(y2, Math.max(y3, y4)));
        return new BoundsRect(minX, minY, maxX, maxY);
    }

    /**
     * Collects the item indices to keep: the whole span from the smallest interval start to the
     * largest interval end, capped at the last item, plus any pinned items outside that span. The
     * result is sorted. With no intervals and no pinned items, the shared empty list is returned.
     */
    public static final IntListBuffer getVisibleIndices(ItemProvider provider, PinnedState pinned, BeyondBoundsInfo info) {
        ItemList pinnedList = UiRuntime.snapshotOf(pinned.pinnedItems).entries;
        ObjVector intervals = info.intervals;
        int intervalCount = intervals.size;
        // With no intervals, minIndex stays 1 and maxIndex becomes 0. The span is then empty and
        // every pinned index passes the outside-span test; for example, pinned index 0 passes
        // because 1 > 0.
        int minIndex = 1;
        if ((intervalCount != 0 ? 1 : 0) == 0 && pinnedList.isEmpty()) {
            return EmptyIntLists.EMPTY;
        }
        IntListBuffer result = new IntListBuffer();
        int maxIndex;
        if (info.intervals.size != 0) {
            int count = intervals.size;
            if (count == 0) {
                Errors.throwNoSuchElement("MutableVector is empty.");
                return null;
            }
            Object[] content = intervals.content;
            minIndex = ((IndexInterval) content[0]).start;
            for (int i = 0; i < count; i++) {
                int start = ((IndexInterval) content[i]).start;
                if (start < minIndex) {
                    minIndex = start;
                }
            }
            if (minIndex < 0) {
                // A negative smallest start is reported as a precondition violation, and the value
                // is still used.
                Precondition.reportViolation("negative minIndex");
            }
            int count2 = intervals.size;
            if (count2 == 0) {
                Errors.throwNoSuchElement("MutableVector is empty.");
                return null;
            }
            Object[] content2 = intervals.content;
            int end = ((IndexInterval) content2[0]).end;
            for (int i = 0; i < count2; i++) {
                int intervalEnd = ((IndexInterval) content2[i]).end;
                if (intervalEnd > end) {
                    end = intervalEnd;
                }
            }
            maxIndex = Math.min(end, provider.itemCount() - 1);
        } else {
            maxIndex = 0;
        }
        int pinnedCount = pinnedList.count();
        for (int i = 0; i < pinnedCount; i++) {
            PinnedItem item = (PinnedItem) pinnedList.get(i);
            Object key = item.key;
            // Pinned items are located by key, starting from their last known index; any index
            // below 0, or at or beyond itemCount, is dropped.
            int index = ListSupport.findIndexByKey(item.index, provider, key);
            if ((minIndex > index || index > maxIndex) && index >= 0 && index < provider.itemCount()) {
                result.add(index);
            }
        }
        // Every index from minIndex to maxIndex inclusive is added; when the cap makes maxIndex
        // smaller than minIndex, nothing is added.
        if (minIndex <= maxIndex) {
            while (true) {
                result.add(minIndex);
                if (minIndex == maxIndex) {
                    break;
                }
                minIndex++;
            }
        }
        int resultSize = result.size;
        if (resultSize == 0) {
            return result;
        }
        int[] values = result.content;
        // Only the filled prefix of the backing array, up to resultSize, is sorted.
        Arrays.sort(values, 0, resultSize);
        return result;
    }

    /**
     * True for a press-down edge (not pressed before, pressed now) that has not been consumed.
     */
    public static final boolean isStartHandleVisible(PointerSample change) {
        return !change.isConsumed() && !change.previousPressed && change.pressed;
    }

    /**
     * True for the same press-down edge whether or not it was consumed.
     */
    public static final boolean isHandleShownForward(PointerSample change) {
        return !change.previousPressed && change.pressed;
    }

    /**
     * True for a release edge (pressed before, not pressed now) that has not been consumed.
     */
    public static final boolean isEndHandleHidden(PointerSample change) {
        return !change.isConsumed() && change.previousPressed && !change.pressed;
    }

    /**
     * True for a release edge whether or not it was consumed.
     */
    public static final boolean isHandleHidden(PointerSample change) {
        return change.previousPressed && !change.pressed;
    }

    /**
     * A valid element index satisfies 0 <= index < size, so size 3 accepts 0 through 2.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        Errors.throwIndexOutOfBounds(StringConcat.concatIntsPair(index, size, "index: ", ", size: "));
    }

    /**
     * A position index may also equal size, for example the point just after the last element.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        Errors.throwIndexOutOfBounds(StringConcat.concatIntsPair(index, size, "index: ", ", size: "));
    }

    /**
     * Bounds are checked first (fromIndex >= 0 and toIndex <= size), then order. For example, from
     * 3, to 2, size 5 fails only the order check and raises an illegal-argument error.
     */
    public static final void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            Errors.throwIllegalArgument(StringConcat.concatIntsPair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
            return;
        }
        BoundsErrors.withSize(size, StringConcat.concatIntsLead(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: "));
    }

    /**
     * Returns a state that starts at initial and is updated by a launched effect collecting flow.
     * Three remembered slots are read in order. First comes the collector lambda, rebuilt when
     * flow changes. Second is the state, created once and kept even when flow changes, so it shows
     * the old flow's last value until the new flow emits. Third is the effect wrapper, rebuilt
     * when the producer changes.
     */
    public static final MutableStateValue rememberStateFlowValue(DataFlow flow, Object initial, UiComposer composer, int changed) {
        EmptyContext context = EmptyContext.INSTANCE;
        boolean invalid = composer.changedInstance(context) | composer.changedInstance(flow);
        Object cached = composer.rememberedValue();
        EmptySlot empty = ComposerSlots.EMPTY;
        if (invalid || cached == empty) {
            cached = new CollectFlowLambda(flow, null, 1);
            composer.updateRememberedValue(cached);
        }
        BinaryCallback producer = (BinaryCallback) cached;
        Object stateValue = composer.rememberedValue();
        if (stateValue == empty) {
            stateValue = StateHelpers.mutableStateOf(initial);
            composer.updateRememberedValue(stateValue);
        }
        MutableStateValue state = (MutableStateValue) stateValue;
        boolean producerChanged = composer.changedInstance(producer);
        Object effect = composer.rememberedValue();
        if (producerChanged || effect == empty) {
            effect = new CollectIntoStateLambda(producer, state, null, 2);
            composer.updateRememberedValue(effect);
        }
        // launchEffect receives flow and the empty context along with the effect, so a new flow
        // instance leads to a new collection.
        ComposeSupport.launchEffect(flow, context, (BinaryCallback) effect, composer);
        return state;
    }

    /**
     * Remembers a boolean state that starts as false, plus a PressTracker bound to source and that
     * state, launched with source as its key. The tracker is rebuilt on first composition, or when
     * the changed bits or composer.changed(source) report a different source.
     */
    public static final MutableStateValue rememberFlagState(InteractionSourceRef source, UiComposer composer, int changed) {
        Object cached = composer.rememberedValue();
        EmptySlot empty = ComposerSlots.EMPTY;
        if (cached == empty) {
            cached = StateHelpers.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(cached);
        }
        MutableStateValue state = (MutableStateValue) cached;
        int invalid = (changed & 0xe ^ 6) > 4 && composer.changed(source) || (changed & 6) == 4 ? 1 : 0;
        Object tracker = composer.rememberedValue();
        if (invalid != 0 || tracker == empty) {
            tracker = new PressTracker(source, state, null, 1);
            composer.updateRememberedValue(tracker);
        }
        ComposeSupport.launchEffectKeyed((BinaryCallback) tracker, composer, source);
        return state;
    }

    /**
     * Runs action through a CollectorLambda inside a channel flow over flow with no extra buffer,
     * and drains it with a no-op collector. The result is COROUTINE_SUSPENDED when collection
     * suspends and UnitValue.INSTANCE otherwise.
     */
    public static final Object collectLatestValue(DataFlow flow, BinaryCallback action, SuspendFrame frame) {
        CollectorLambda collector = new CollectorLambda(action, null, 2);
        OverflowMode overflow = OverflowMode.SUSPEND;
        EmptyContext context = EmptyContext.INSTANCE;
        Object result = StateHelpers.buffer(new ChannelFlowImpl(collector, flow, context, -2, overflow), 0).collect(NoOpCollector.INSTANCE, frame);
        UnitValue unit = UnitValue.INSTANCE;
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    /**
     * Chooses the target size. When requested is specified, each side resolves through
     * resolveDimension. Each side is then capped by a fixed limit, unless it holds the MIN or MAX
     * sentinel. The result packs the width in the high 32 bits and the height in the low 32.
     * Example: natural 800x600, requested unspecified and a width limit of 500 give (500, 600).
     */
    public static final long resolveScaleRange(int naturalWidth, int naturalHeight, SizeSpec requested, ScaleMode mode, SizeSpec limits) {
        if (!Equality.same(requested, SizeSpec.UNSPECIFIED)) {
            naturalWidth = resolveDimension(requested.width, mode);
            naturalHeight = resolveDimension(requested.height, mode);
        }
        Dimension maxWidth = limits.width;
        Dimension maxHeight = limits.height;
        if (maxWidth instanceof FixedDimension && naturalWidth != Integer.MIN_VALUE && naturalWidth != Integer.MAX_VALUE) {
            int limit = ((FixedDimension) maxWidth).px;
            if (naturalWidth > limit) {
                naturalWidth = limit;
            }
        }
        if (maxHeight instanceof FixedDimension && naturalHeight != Integer.MIN_VALUE && naturalHeight != Integer.MAX_VALUE) {
            int limit = ((FixedDimension) maxHeight).px;
            if (naturalHeight > limit) {
                naturalHeight = limit;
            }
        }
        return naturalHeight & 0xffffffffL | (long) naturalWidth << 32;
    }

    /**
     * Mode ordinal 0 takes the larger of the two view-to-image ratios, so the image covers the
     * view; ordinal 1 takes the smaller, so it fits inside. Each fixed limit divided by the
     * matching image size then caps the result. Example: image 200x100 and view 100x100 give
     * ratios 0.5 and 1.0; ordinal 0 picks 1.0, and a width limit of 150 caps it at 0.75.
     */
    public static final double computeScaleFactor(int imageWidth, int imageHeight, int viewWidth, int viewHeight, ScaleMode mode, SizeSpec limits) {
        double width = imageWidth;
        double widthScale = viewWidth / width;
        double height = imageHeight;
        double heightScale = viewHeight / height;
        int ordinal = mode.ordinal();
        double scale;
        if (ordinal != 0) {
            if (ordinal != 1) {
                Errors.throwNoWhenBranchMatched();
                return 0.0;
            }
            scale = Math.min(widthScale, heightScale);
        } else {
            scale = Math.max(widthScale, heightScale);
        }
        Dimension maxWidth = limits.width;
        if (maxWidth instanceof FixedDimension) {
            double limit = ((FixedDimension) maxWidth).px / width;
            if (scale > limit) {
                scale = limit;
            }
        }
        Dimension maxHeight = limits.height;
        if (maxHeight instanceof FixedDimension) {
            double limit = ((FixedDimension) maxHeight).px / height;
            if (scale > limit) {
                return limit;
            }
        }
        return scale;
    }

    /**
     * The unchecked cast to T is erased at runtime, so any throwable, checked or not, is thrown
     * unchanged without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(e), so the compiler treats that branch as ending there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
