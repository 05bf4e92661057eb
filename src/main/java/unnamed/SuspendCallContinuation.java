/*
 * Holds label, flow, state, item and result while owner.collect suspends. Resuming stores the
 * result and re-enters collect with this continuation.
 */
package unnamed;

public final class SuspendCallContinuation extends Continuation3 {
    public int label;
    public final SuspendCallOwner owner;
    public SuspendAction flow;
    public NetworkAccount state;
    public ItemHolder item;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks this as a resumption for collect.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }

    public SuspendCallContinuation(SuspendCallOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
}
