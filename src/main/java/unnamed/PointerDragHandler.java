/*
 * Builds a DragGestureBlock from the scope, block and gestureState, plus a StateSetter over
 * onDrag. It then runs a GestureCoroutine over the pointer scope through CoroutineScopes.run,
 * using an adapter around that scope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlinx.coroutines.CoroutineScope;

public final class PointerDragHandler implements PointerInputEventHandler {

    public final CoroutineScope scope;
    public final ValueState block;
    public final GestureState gestureState;
    public final ValueState onDrag;

    public PointerDragHandler(CoroutineScope scope, ValueState block, GestureState gestureState, ValueState onDrag) {
        this.scope = scope;
        this.block = block;
        this.gestureState = gestureState;
        this.onDrag = onDrag;
    }

    @Override
    public final Object invoke(PointerScope outerScope, ContinuationParent continuation) {
        GestureState gestureState = this.gestureState;
        CoroutineScope scope = this.scope;
        ValueState block = this.block;
        DragGestureBlock wrapped = new DragGestureBlock(scope, block, gestureState, null);
        ValueState onDrag = this.onDrag;
        StateSetter inner = new StateSetter(16, onDrag);
        PointerScopeAdapter interceptor = new PointerScopeAdapter(outerScope);
        Object innerResult = CoroutineScopes.run(continuation, new GestureCoroutine(outerScope, wrapped, inner, interceptor, null));
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any result other than COROUTINE_SUSPENDED becomes Unit. A suspended marker is passed
        // back unchanged so the caller suspends too.
        if (innerResult != singletons) {
            innerResult = unit;
        }
        if (innerResult == singletons) {
            return innerResult;
        }
        return unit;
    }
}
