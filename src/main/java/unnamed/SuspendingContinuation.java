/*
 * Holds the label and result while QuotaEstimator.fetchFilteredEntries suspends. Resuming
 * re-enters it with this continuation.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation3 {
    public int label;
    public final QuotaEstimator owner;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label tells fetchFilteredEntries it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFilteredEntries(null, this);
    }

    public SuspendingContinuation(QuotaEstimator owner, Continuation3 continuation) {
        this.owner = owner;
        super(continuation);
    }
}
