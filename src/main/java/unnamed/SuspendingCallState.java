/*
 * On resume it stores the data in input, ORs the sign bit into stateFlags and calls
 * delegate.execute with itself as the continuation.
 */
package unnamed;

public final class SuspendingCallState extends Continuation3 {
    public int stateFlags;
    public Object input;
    public final SuspendableAction delegate;
    public SuspendingCallState(SuspendableAction action, Continuation2 continuation) {
        super(continuation);
        delegate = action;
    }
    @Override
    public final Object resume(Object data) {
        input = data;
        stateFlags |= Integer.MIN_VALUE;
        return delegate.execute(null, this);
    }
}
