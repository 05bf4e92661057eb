/*
 * Resumption object for owner's state machine. It keeps the delivered result, sets the sign bit of
 * label, and calls owner.resumeStep(null, this), returning whatever that call returns.
 */
package unnamed;

public final class ProxyContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendStateMachine owner;

    public ProxyContinuation(SuspendStateMachine owner, ContinuationParent completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.resumeStep(null, this);
    }
}
