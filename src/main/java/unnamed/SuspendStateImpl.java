/*
 * Stores the fields of a suspended AnimationRunner.run call. invokeSuspend records the result,
 * sets the sign bit of label, and calls AnimationRunner.run with null for every argument except
 * this continuation.
 */
package unnamed;

public final class SuspendStateImpl extends ContinuationBase {
    public Object first;
    public Object second;
    public Object third;
    public float offset;
    public boolean flag;
    public Object fourth;
    public Object fifth;
    public TransitionState state;
    public LongHolder scale;
    public AnimationSpec spec;
    public LayerRef layer;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public int label;
    public Object result;

    public SuspendStateImpl(ContinuationParent completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AnimationRunner.run(null, null, null, null, null, null, null, this);
    }
}
