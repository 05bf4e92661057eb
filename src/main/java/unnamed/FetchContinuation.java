/*
 * Suspension frame for UsageFetcher.fetch: on resume it stores the result, sets the top bit of
 * label, and calls fetch again with a null first argument and this frame.
 */
package unnamed;

public final class FetchContinuation extends Continuation3 {
    public long timestamp;
    public Object result;
    public int label;
    public final UsageFetcher owner;

    public FetchContinuation(UsageFetcher fetcher, Continuation3 chain) {
        super(chain);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
