/*
 * Continuation frame for FlowOwner.collect; its fields keep collect's state across suspension, and
 * invokeSuspend stores the resumed result and re-enters collect with this frame.
 */
package unnamed;

public final class SuspendInvoker extends Continuation3 {
    public SuspendAction flow;
    public NetworkAccount collector;
    public Object result;
    public DeferredHandle deferred;
    public int label;
    public final FlowOwner owner;

    public SuspendInvoker(FlowOwner flowOwner, Continuation2 completion) {
        super(completion);
        this.owner = flowOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label is the Kotlin marker that this frame is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
