/*
 * Holds the state of a suspending call to ComposeUtils.dropFtsTriggers: label, iterator, flow and
 * result survive across suspension.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends Continuation3 {
    public int label;
    public Iterator iterator;
    public FlowSource flow;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label tells the callee it is resuming with this continuation
        // rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        return ComposeUtils.dropFtsTriggers(null, this);
    }

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }
}
