/*
 * Handles drag input for a list of equally sized items and starts drag animations. Kind 0 takes a
 * float delta, keeps the list anchor between the fully scrolled offset and zero, adjusts a
 * secondary float position, launches the anchor update in the scope and returns the consumed
 * delta. Kind 1 hands an Offset to a DragUpdate coroutine. Kind 2 builds a DragRequest for a frame
 * time, starts DragSupport.animate and stores the request in the given ObjectRef.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * The constructor fixes kind: the list-first one gives 0, the CoroutineScope-first one gives 1 and the
 * ObjectRef-first one gives 2. The fields are typed Object and cast per kind, so the constructor
 * chosen decides what each field holds.
 */
public final class FunctionCarrier implements Invokable {
  public final int kind;

  public final Object items;

  public final Object state;

  public final Object scope;

  public final Object bound;

  public final Object itemSize;

  /**
   * In kind 0 this is the position value compared against the float position in the direction of
   * the drag; kinds 1 and 2 only pass it on.
   */
  public final float threshold;

  public final Object position;

  /**
   * Kind 1 constructor.
   */
  public FunctionCarrier(final CoroutineScope scope, final List items, final State bound, final DragState state, final float threshold, final State itemSize, final FloatState position) {
    super();
    this.kind = 1;
    this.scope = scope;
    this.items = items;
    this.bound = bound;
    this.state = state;
    this.threshold = threshold;
    this.itemSize = itemSize;
    this.position = position;
  }

  @Override
  public final Object invoke(final Object value) {
    switch (kind) {
      case 0: {
        final List list = (List) items;
        final DragState dragState = (DragState) state;
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        final State extent = (State) bound;
        final FloatState floatState = (FloatState) position;
        float delta = (Float) value;
        // This is the lowest allowed anchor, the extent minus the total item length. For example,
        // an extent of 800 with ten items of 100 gives -200, so the anchor may range from -200 to
        // 0.
        final float minOffset = ((Number) extent.getValue()).floatValue()
            - ((Number) ((State) itemSize).getValue()).floatValue() * list.size();
        final Anchors anchors = dragState.anchors;
        final StateHolder anchorState = anchors.state;
        final float currentValue = ((Number) anchorState.getValue()).floatValue();
        // If the anchor is already outside that range, the delta is reported as not consumed (0).
        if (minOffset <= currentValue && currentValue <= 0.0F) {
          final DragInfo dragInfo = new DragInfo();
          // The target anchor is the current anchor plus delta, clamped between the same lower
          // bound and 0. For example, current -150 with delta -80 gives -230, which is clamped to
          // -200.
          dragInfo.originX = MathUtil.clamp(((Number) anchorState.getValue()).floatValue() + delta,
              ((Number) extent.getValue()).floatValue()
              - ((Number) ((State) itemSize).getValue()).floatValue() * list.size(), 0.0F);
          float offset = floatState.getFloatValue();
          final float currentOffset = floatState.getFloatValue();
          final float directed = Math.signum(delta) * currentOffset;
          final float signum = Math.signum(delta);
          // This branch is taken for a positive delta when the position is above threshold, and
          // for a negative delta when it is below. The anchor then stays put and the position
          // absorbs the delta without crossing threshold. For example, with threshold 50, position
          // 60 and delta 20, the position becomes 40, which is snapped back to 50.
          if (directed > signum * threshold) {
            dragInfo.originX = ((Number) anchorState.getValue()).floatValue();
            offset -= delta;
            if (Math.signum(delta) * offset < Math.signum(delta) * threshold) {
              offset = threshold;
            }
          } else if (dragInfo.originX != ((Number) anchorState.getValue()).floatValue() + delta) {
            dragInfo.originX = ((Number) anchorState.getValue()).floatValue();
            offset -= delta;
          }
          // Keeps the position between 0 and the extent minus 1.
          floatState.setFloatValue(MathUtil.clamp(offset, 0.0F, ((Number) extent.getValue()).floatValue() - 1.0F));
          // The anchor update runs asynchronously in coroutineScope, while the full delta is returned at
          // once as consumed.
          BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DragJob(dragState, dragInfo, null, 25));
        } else {
          delta = 0.0F;
        }
        // The full delta is returned even when the position, not the anchor, took it up.
        return delta;
      }
      case 1: {
        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        final List list = (List) items;
        final State extent = (State) bound;
        final DragState dragState = (DragState) state;
        final FloatState floatState = (FloatState) position;
        // The input must be an Offset; all the work happens in the launched DragUpdate, and the
        // call returns at once.
        final Offset dragOffset = (Offset) value;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DragUpdate(list, dragOffset, extent, dragState, this.threshold, (State) this.itemSize, floatState, null));
        return Unit.INSTANCE;
      }
      default: {
        final ObjectRef ref = (ObjectRef) items;
        final DragSource dragSource = (DragSource) scope;
        final DragSpec dragSpec = (DragSpec) bound;
        final Anchors anchors = (Anchors) itemSize;
        final Invokable onFrame = (Invokable) position;
        // The input is a frame time, and it is used for both time arguments of the DragRequest.
        final long frameTime = (Long) value;
        final Tracker tracker = dragSource.tracker();
        final Object origin = dragSource.origin();
        final AnchorWrapper wrapper = new AnchorWrapper(0, anchors);
        final DragRequest request = new DragRequest(this.state, tracker, dragSpec, frameTime, origin, frameTime, wrapper);
        DragSupport.animate(request, frameTime, this.threshold, dragSource, anchors, onFrame);
        // The request is stored in the ref only after animate has been called with it.
        ref.element = request;
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Kind 2 constructor. Here the fields hold types other than their names suggest: items is the
   * ObjectRef, scope the DragSource, bound the DragSpec, itemSize the Anchors and position the
   * per-frame callback.
   */
  public FunctionCarrier(final ObjectRef items, final Object state, final DragSource scope, final DragSpec bound, final Anchors itemSize, final float threshold, final Invokable position) {
    super();
    this.kind = 2;
    this.items = items;
    this.state = state;
    this.scope = scope;
    this.bound = bound;
    this.itemSize = itemSize;
    this.threshold = threshold;
    this.position = position;
  }

  /**
   * Kind 0 constructor.
   */
  public FunctionCarrier(final List items, final DragState state, final float threshold, final CoroutineScope scope, final State bound, final State itemSize, final FloatState position) {
    super();
    this.kind = 0;
    this.items = items;
    this.state = state;
    this.threshold = threshold;
    this.scope = scope;
    this.bound = bound;
    this.itemSize = itemSize;
    this.position = position;
  }
}
