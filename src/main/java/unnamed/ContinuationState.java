/*
 * Suspension frame for SuspendStateMachine.execute: on resume it stores the result, sets the top
 * bit of label, and re-enters execute with a null first argument and this frame.
 */
package unnamed;

public final class ContinuationState extends Continuation3 {
    public Object result;
    public int label;
    public final SuspendStateMachine owner;

    public ContinuationState(SuspendStateMachine machine, Continuation2 continuation) {
        super(continuation);
        this.owner = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
