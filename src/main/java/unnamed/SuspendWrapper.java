/*
 * Continuation for SuspendOwner.suspendStep that keeps the owner, entry, cursor, buffer and result
 * across suspension.
 */
package unnamed;

public final class SuspendWrapper extends Continuation3 {
    public SuspendOwner owner;
    public SuspendAction entry;
    public final SuspendOwner receiver;
    public Object result;
    public int label;
    public Cursor cursor;
    public Buffer buffer;

    public SuspendWrapper(SuspendOwner receiver, Continuation continuation) {
        this.receiver = receiver;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters suspendStep with this continuation, but its return value is discarded.
        SuspendOwner.suspendStep(this.receiver, null, this);
        // invokeSuspend always reports suspension, whatever suspendStep produced.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
