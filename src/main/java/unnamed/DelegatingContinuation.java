/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and re-enters
 * owner.resumeStep with itself. Resumption returns whatever that call returns.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public DelegatingContinuation(SuspendOwner owner, ContinuationParent completion) {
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
