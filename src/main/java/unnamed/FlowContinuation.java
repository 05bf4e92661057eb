/*
 * Continuation for owner.collectStep. On resumption it stores the value, sets the sign bit of
 * label and calls collectStep with itself.
 */
package unnamed;

public final class FlowContinuation extends ContinuationBase {
    public int result;
    public Object value;
    public int label;
    public final FlowOwner owner;

    public FlowContinuation(FlowOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value goes into value; the int field result is not touched here.
        this.value = result;
        label |= Integer.MIN_VALUE;
        return owner.collectStep(this);
    }
}
