/*
 * On resume it keeps the delivered data in input, ORs the sign bit into stateFlags and re-enters
 * owner.perform with placeholder arguments and itself as the continuation.
 */
package unnamed;

/**
 * Captures the full state of a resumable work call.
 */
public final class ResumableCallState extends Continuation3 {
    public int stateFlags;
    public Object input;
    public final ResumableWorker owner;
    public ResumableCallState(ResumableWorker worker, Continuation3 parent) {
        super(parent);
        owner = worker;
    }
    @Override
    public final Object resume(Object data) {
        input = data;
        stateFlags |= Integer.MIN_VALUE;
        return owner.perform(null, 0f, 0f, null, this);
    }
}
