/*
 * Holds the state of a suspended call to owner.run. invokeSuspend stores the resumed result, sets
 * the sign bit of label, and calls owner.run again with this object as its continuation.
 */
package unnamed;

import java.util.Iterator;

public final class ContinuationImpl extends ContinuationBase {
    public Iterator iterator;
    public FlowSource flow;
    public int label;
    public final SuspendOwner owner;
    public Object result;

    public ContinuationImpl(SuspendOwner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
