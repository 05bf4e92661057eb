/*
 * A single Function1 implementation whose integer kind picks one of thirty bodies: cases 0 through
 * 28, plus a default for every other value. Each body casts the captured target and the invocation
 * argument to the types that body expects. It then drives the target: drawing into a layer,
 * updating text or observer state, consuming scroll drags, registering a context in a module,
 * managing an input session list, or shutting down a recompose loop. Most bodies return
 * UnitValue.INSTANCE. Others return a value the caller uses, such as a traversal action, a dispose
 * handle, a transition, a boolean or the unconsumed scroll amount.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.inputmethod.InputConnection;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function1 {
    /**
     * Chooses which switch branch invoke runs; kinds outside 0 to 28 fall through to the default
     * layer-drawing body.
     */
    public final int kind;
    /**
     * Captured object that each branch casts to its own type, so a kind paired with the wrong
     * target only fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object target;

    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        // Locals shared by several branches: consumed stays 0 when a drag is refused, index is the
        // search cursor for kind 4, and fallback is the answer kind 13 gives without a filter.
        float consumed = 0.0F;
        int index = 0;
        ListMeasureResult listResult = null;
        GridMeasureResult gridResult = null;
        // Continuation picked up inside the kind 26 lock and resumed only after the lock is
        // released.
        ContinuationHandle pendingContinuation = null;
        boolean fallback = true;
        // Each kind selects one lambda body.
        switch (kind) {
            case 0:
                {
                    LayerRenderer renderer = (LayerRenderer) this.target;
                    DrawingScope scope = (DrawingScope) input;
                    DrawCanvas canvas = scope.getDrawContext().getCanvas();
                    // A null draw block leaves the layer undrawn without error.
                    BinaryFunction drawBlock = renderer.drawBlock;
                    if (drawBlock != null) {
                        drawBlock.invoke(canvas, (DrawLayer) scope.getDrawContext().layer);
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    EditableState state = (EditableState) this.target;
                    FieldValue value = (FieldValue) input;
                    // The state is updated before the listener runs, so the callback sees the new
                    // value already applied.
                    state.applyValue(value);
                    Function1 onValueChange = state.onValueChange;
                    if (onValueChange != null) {
                        onValueChange.invoke(value);
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    FrameObserverHost host = (FrameObserverHost) this.target;
                    ((Long) input).getClass();
                    boolean invalidate = host.pendingInvalidate;
                    boolean reset = host.pendingReset;
                    // Both flags are read and cleared before any callback runs, so a flag raised
                    // from inside a callback is kept for the next frame instead of being lost.
                    host.pendingInvalidate = false;
                    host.pendingReset = false;
                    ObserverRegistry registry = host.registry;
                    registry.getClass();
                    Iterator iterator = registry.entries.iterator();
                    while (true) {
                        EntryIterator entries = (EntryIterator) iterator;
                        if (!entries.hasNext()) {
                            return UnitValue.INSTANCE;
                        }
                        ObserverEntry entry = (ObserverEntry) entries.next();
                        boolean changed;
                        // An entry counts as changed only when a reset is pending and its owner
                        // key differs from the registry's current key; with invalidate true and
                        // reset false, every entry is called with false.
                        if (reset && !EqualityUtil.areEqual(registry.currentKey, entry.node.owner.key)) {
                            changed = true;
                        } else {
                            changed = false;
                        }
                        if (!invalidate && !changed) {
                            continue;
                        }
                        // Entries with neither a pending invalidate nor a key change are skipped;
                        // the loop exits only by returning once the iterator is exhausted.
                        entry.callback.invoke(changed);
                    }
                }
            case 3:
                {
                    TraversalVisitor visitor = (TraversalVisitor) this.target;
                    TraversalAction action;
                    // The first marked node stops the traversal and records that not all nodes
                    // were unmarked; unmarked nodes leave allUnmarked untouched.
                    if (((TraversalNode) input).marked) {
                        visitor.allUnmarked = false;
                        action = TraversalAction.CancelTraversal;
                    } else {
                        action = TraversalAction.ContinueTraversal;
                    }
                    return action;
                }
            case 4:
                {
                    InputSessionManager manager = (InputSessionManager) this.target;
                    InputSession session = (InputSession) input;
                    InputConnection connection = session.connection;
                    // The connection is closed and cleared before the session leaves the list, so
                    // a later close on the same session skips the connection step.
                    if (connection != null) {
                        connection.closeConnection();
                        session.connection = null;
                    }
                    ObjectVector sessions = manager.sessions;
                    Object[] content = sessions.content;
                    int size = sessions.size;
                    // Linear search by areEqual; index ends at -1 when no element matches, and
                    // only the first match is removed.
                    while (true) {
                        if (index >= size) {
                            index = -1;
                            break;
                        }
                        if (EqualityUtil.areEqual((InputSessionHandle) content[index], session)) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        sessions.removeAt(index);
                    }
                    // The empty listener fires whenever the list is empty afterwards, including
                    // when the session was not found in an already empty list.
                    if (sessions.size == 0) {
                        manager.emptyListener.onEmpty();
                    }
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    DefinitionKind singletonKind = DefinitionKind.Singleton;
                    Context context = (Context) this.target;
                    ModuleSpec module = (ModuleSpec) input;
                    module.getClass();
                    // An Application is bound under the Application type with provider mode 0; any
                    // other Context is bound only under Context with mode 1.
                    if (context instanceof Application) {
                        ContextProvider provider = new ContextProvider(context, 0);
                        ScopeQualifier qualifier = RootScope.rootQualifier;
                        Definition definition = new Definition(qualifier, TypeRefs.of(Application.class), null, provider, singletonKind);
                        SingletonFactory factory = new SingletonFactory(definition);
                        module.register(factory);
                        TypeRef contextType = TypeRefs.of(Context.class);
                        // Adding Context as a secondary type and mapping a colon-separated key
                        // built from Context's name and the root qualifier lets lookups by Context
                        // reach the same singleton factory.
                        definition.secondaryTypes.add(contextType);
                        String mappingKey = new StringBuilder(TypeNames.nameOf(contextType)).append(':').append("").append(':').append(qualifier)
                                .toString();
                        module.mappings.put(mappingKey, factory);
                    } else {
                        ContextProvider provider = new ContextProvider(context, 1);
                        ScopeQualifier qualifier = RootScope.rootQualifier;
                        Definition definition = new Definition(qualifier, TypeRefs.of(Context.class), null, provider, singletonKind);
                        module.register(new SingletonFactory(definition));
                    }
                    return UnitValue.INSTANCE;
                }
            case 6:
                return ((IndexMapper) this.target).map((Integer) input);
            case 7:
                {
                    ListScrollState state = (ListScrollState) this.target;
                    // Negating the input turns the drag into a scroll delta; the final return
                    // negates again so the caller gets consumption in its own sign.
                    float delta = -(Float) input;
                    // A drag is refused, and zero reported as consumed, when it points backward
                    // and the list cannot scroll backward, or forward and it cannot scroll
                    // forward.
                    if ((!(delta < 0.0F) || state.canScrollBackward()) && (!(delta > 0.0F) || state.canScrollForward())) {
                        // Precondition: any sub-pixel remainder above 0.5 in either direction must
                        // have been settled by the previous drag before a new one starts.
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            ErrorUtils.illegalState("entered drag with non-zero pending scroll");
                        }
                        // Deltas accumulate until they exceed half a pixel; for example 0.3 then
                        // 0.4 reaches 0.7 and rounds to a 1 pixel shift.
                        if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                            float pending = state.pendingScroll;
                            int rounded = MathUtils.roundToInt(pending);
                            // The fast path shifts the existing layout by the rounded pixels; it
                            // succeeds only if this copy and any approach result both accept the
                            // delta.
                            ListMeasureResult scrolled = ((ListMeasureResult) state.layoutInfoState.getValue()).copyWithScrollDelta(rounded, !state.hasLookahead);
                            if (scrolled != null) {
                                ListMeasureResult approach = state.approachResult;
                                if (approach != null) {
                                    ListMeasureResult approachScrolled = approach.copyWithScrollDelta(rounded, true);
                                    if (approachScrolled != null) {
                                        state.approachResult = approachScrolled;
                                        listResult = scrolled;
                                    }
                                } else {
                                    listResult = scrolled;
                                }
                            } else {
                                listResult = scrolled;
                            }
                            if (listResult != null) {
                                state.applyMeasureResult(listResult, state.hasLookahead, true);
                                state.placementInvalidator.setValue(UnitValue.INSTANCE);
                                // pending minus the current pendingScroll is how much of the
                                // captured amount was used while applying, and it is passed to
                                // prefetch with the layout in effect.
                                state.notifyPrefetch(pending - state.pendingScroll, listResult);
                            } else {
                                Remeasurement remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    // Without a usable shifted layout, a full remeasure is
                                    // requested and prefetch is told using the current layout
                                    // info.
                                    remeasurement.forceRemeasure();
                                }
                                state.notifyPrefetch(pending - state.pendingScroll, state.currentLayoutInfo());
                            }
                        }
                        // A residual above half a pixel is treated as not consumed: it is
                        // subtracted from delta and pendingScroll is reset. For example, delta 3.2
                        // with 3.2 still pending reports 0 consumed.
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            delta -= state.pendingScroll;
                            state.pendingScroll = 0.0F;
                        }
                        consumed = delta;
                    }
                    return -consumed;
                }
            case 8:
                {
                    ListEffectOwner owner = (ListEffectOwner) this.target;
                    EffectScope scope = (EffectScope) input;
                    // The effect scope is not read; the handle returned is dispose action kind 8
                    // bound to the list owner.
                    return new DisposeAction(8, owner);
                }
            case 9:
                {
                    GridEffectOwner owner = (GridEffectOwner) this.target;
                    EffectScope scope = (EffectScope) input;
                    // Grid counterpart of kind 8, returning dispose action kind 10 for the grid
                    // owner.
                    return new DisposeAction(10, owner);
                }
            case 10:
                {
                    ((Integer) input).getClass();
                    return this.target;
                }
            case 11:
                {
                    IndexedLookup lookup = (IndexedLookup) this.target;
                    // The lookup resolves the index against its own context field.
                    return lookup.resolve((Integer) input, lookup.context);
                }
            case 12:
                {
                    GridScrollState state = (GridScrollState) this.target;
                    float delta = -(Float) input;
                    // Same drag protocol as kind 7, for a grid layout.
                    if ((!(delta < 0.0F) || state.canScrollBackward()) && (!(delta > 0.0F) || state.canScrollForward())) {
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            ErrorUtils.illegalState("entered drag with non-zero pending scroll");
                        }
                        // dragStarted is set only after the direction check passes and the
                        // precondition holds, so refused drags leave it unchanged.
                        state.dragStarted = true;
                        if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                            float pending = state.pendingScroll;
                            // Math.round rounds halves toward positive infinity, so 2.5 becomes 3
                            // and -2.5 becomes -2.
                            int round = Math.round(pending);
                            GridMeasureResult scrolled = ((GridMeasureResult) state.layoutInfoState.getValue()).copyWithScrollDelta(round, !state.hasLookahead);
                            if (scrolled != null) {
                                GridMeasureResult approach = state.approachResult;
                                if (approach != null) {
                                    GridMeasureResult approachScrolled = approach.copyWithScrollDelta(round, true);
                                    if (approachScrolled != null) {
                                        state.approachResult = approachScrolled;
                                        gridResult = scrolled;
                                    }
                                } else {
                                    gridResult = scrolled;
                                }
                            } else {
                                gridResult = scrolled;
                            }
                            if (gridResult != null) {
                                state.applyMeasureResult(gridResult, state.hasLookahead, true);
                                state.placementInvalidator.setValue(UnitValue.INSTANCE);
                                state.notifyPrefetch(pending - state.pendingScroll, gridResult);
                            } else {
                                Remeasurement remeasurement = state.remeasurement;
                                if (remeasurement != null) {
                                    remeasurement.forceRemeasure();
                                }
                                state.notifyPrefetch(pending - state.pendingScroll, state.currentLayoutInfo());
                            }
                        }
                        if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                            delta -= state.pendingScroll;
                            state.pendingScroll = 0.0F;
                        }
                        consumed = delta;
                    }
                    return -consumed;
                }
            case 13:
                {
                    ItemFilter filter = (ItemFilter) this.target;
                    // A null filter makes every input pass, because fallback is true.
                    return filter != null ? filter.test(input) : fallback;
                }
            case 14:
                return ((IndexedItems) this.target).get((Integer) input);
            case 15:
                {
                    Dialog dialog = (ManagedDialog) this.target;
                    EffectScope scope = (EffectScope) input;
                    // The dialog is shown when the effect enters; the returned dispose action kind
                    // 11 keeps the dialog for the dispose step.
                    dialog.show();
                    return new DisposeAction(11, dialog);
                }
            case 16:
                {
                    PendingResult pending = (PendingResult) this.target;
                    Throwable error = (Throwable) input;
                    // The pending result completes with null whatever throwable, possibly null, is
                    // passed in.
                    pending.complete(null);
                    return UnitValue.INSTANCE;
                }
            case 17:
                {
                    ValueStateHolder holder = (ValueStateHolder) this.target;
                    HolderState state = (HolderState) input;
                    holder.currentState.setValue(state);
                    return UnitValue.INSTANCE;
                }
            case 18:
                {
                    StateList items = (StateList) this.target;
                    ((TransitionScope) input).getClass();
                    ContentTransition transition;
                    // A single-item list gets a plain fade in and fade out; more items get a slide
                    // in, and an exit that combines slide, shrink and fade.
                    if (items.size() == 1) {
                        EnterSpec enter = Transitions.fadeIn(AnimationSpecs.tween(0, 7, null), 2);
                        ExitSpec exit = Transitions.fadeOut(AnimationSpecs.tween(0, 7, null), 2);
                        transition = new ContentTransition(enter, exit);
                    } else {
                        EnterSpec enter = Transitions.slideIn(new SlideInOffset(21));
                        ExitSpec exit = Transitions.slideOut(new SlideOutOffset(16)).plus(Transitions.shrinkOut(5)).plus(Transitions.fadeOut(null, 3));
                        transition = new ContentTransition(enter, exit);
                    }
                    return transition;
                }
            case 19:
                {
                    EntryOwner owner = (EntryOwner) this.target;
                    // The result is true only when the entry's owner is the same instance as the
                    // target; otherwise index is still 0, so the result is false.
                    return ((OwnedEntry) input).owner == owner ? true : index != 0;
                }
            case 20:
                ((InputHandler) this.target).handle((InputData) input);
                // TRUE is returned unconditionally after the handler runs.
                return Boolean.TRUE;
            case 21:
                {
                    ItemsSource source = (ItemsSource) this.target;
                    ListTarget destination = (ListTarget) input;
                    destination.getClass();
                    List items = source.items;
                    items.getClass();
                    // The destination receives the same list reference as the source, not a copy,
                    // after a null check on the list.
                    destination.items = items;
                    return UnitValue.INSTANCE;
                }
            case 22:
                {
                    EffectHost host = (EffectHost) this.target;
                    ((LaunchScope) input).getClass();
                    // A unit signal is sent each time the effect launches; the returned
                    // EmptyDisposeResult is the handle the caller keeps.
                    host.signal.send(UnitValue.INSTANCE);
                    return new EmptyDisposeResult();
                }
            case 23:
                {
                    PageScroller scroller = (PageScroller) this.target;
                    float distance = (Float) input;
                    PagedState state = scroller.state;
                    // A fling distance is turned into whole pages: 230 over a page size of 100
                    // gives 2.3, rounded to 2. A zero page size uses consumed, which is 0, so the
                    // page does not move.
                    int steps = MathUtils.roundToInt(state.pageSize() != 0 ? distance / state.pageSize() : consumed);
                    // coercePage keeps the new target within the pager's page range before it is
                    // stored in targetPage.
                    int page = state.coercePage(state.currentPage() + steps);
                    state.targetPage.setIntValue(page);
                    return UnitValue.INSTANCE;
                }
            case 24:
                {
                    IndexedEntries entries = (IndexedEntries) this.target;
                    int entryIndex = (Integer) input;
                    return entries.keyAt(entryIndex) + ": " + entries.entryAt(entryIndex).describe();
                }
            case 25:
                ((ValueSink) this.target).accept(input);
                return UnitValue.INSTANCE;
            case 26:
                {
                    RecomposeLoop loop = (RecomposeLoop) this.target;
                    Throwable cause = (Throwable) input;
                    CancellationException cancellation = CancellationUtil.cancellationException("Recomposer effect job completed", cause);
                    // Phase changes and the job and continuation hand-off happen under stateLock
                    // so they stay consistent with other users of the same lock.
                    synchronized (loop.stateLock) {
                        JobHandle runnerJob = loop.runnerJob;
                        // With a runner job the loop moves to ShuttingDown. Without one it goes
                        // straight to ShutDown, and the cancellation is kept as closeCause.
                        if (runnerJob != null) {
                            StateCell state = loop.state;
                            state.getClass();
                            state.update(null, RecomposerPhase.ShuttingDown);
                            // An open loop cancels its runner; a closed loop instead hands its
                            // parked work continuation out so it can be resumed.
                            if (!loop.isClosed) {
                                runnerJob.cancel(cancellation);
                                pendingContinuation = null;
                            } else {
                                pendingContinuation = loop.workContinuation;
                                if (pendingContinuation == null) {
                                    pendingContinuation = null;
                                }
                            }
                            // Clearing workContinuation under the lock keeps that continuation
                            // from being taken again by another path, and the completion handler
                            // runs when the runner finishes.
                            loop.workContinuation = null;
                            runnerJob.invokeOnCompletion(new CompletionLambda(18, loop, cause));
                        } else {
                            loop.closeCause = cancellation;
                            StateCell state = loop.state;
                            state.getClass();
                            state.update(null, RecomposerPhase.ShutDown);
                        }
                    }
                    // Resuming outside the synchronized block means resumed work does not run
                    // while stateLock is held.
                    if (pendingContinuation != null) {
                        pendingContinuation.resume(UnitValue.INSTANCE);
                    }
                    return UnitValue.INSTANCE;
                }
            case 27:
                ((EventReceiver) this.target).onEvent((EventData) input);
                return UnitValue.INSTANCE;
            case 28:
                {
                    DrawLayer layer = (DrawLayer) this.target;
                    DrawingScope scope = (DrawingScope) input;
                    scope.getClass();
                    // The captured layer is drawn into the given scope.
                    LayerDrawing.drawLayer(scope, layer);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    LayerOwner owner = (LayerOwner) this.target;
                    DrawingScope scope = (DrawingScope) input;
                    scope.getClass();
                    // The owner's layer is read at draw time, and a null layer draws nothing.
                    DrawLayer layer = owner.layer;
                    if (layer != null) {
                        LayerDrawing.drawLayer(scope, layer);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }

    /**
     * The extra argument is not stored; this constructor sets the same two fields as the
     * two-argument one.
     */
    public DispatchLambda(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
    }
}
