/*
 * A pointer input handler that runs one of two suspend jobs through Scopes.withScope, chosen by
 * kind. Zero builds a GestureJob from a GestureState and a GestureConfig. Any other value builds a
 * SuspendLambdaTask from a PointerTarget and a PointerCallback. The untyped first and second
 * fields are cast to those types, so their runtime classes must match kind.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public PointerGestureHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(PointerScope scope, CoroutineContinuation continuation) {
        if (kind != 0) {
            Object result = Scopes.withScope(continuation, new SuspendLambdaTask(scope, (PointerTarget) first, (PointerCallback) second, null, 12));
            // A suspended result is handed straight back so the coroutine can resume later, and
            // any completed result is replaced by Unit.
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        } else {
            Object result = Scopes.withScope(continuation, new GestureJob(scope, (GestureState) first, (GestureConfig) second, null, 1));
            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
