/*
 * A continuation that, on resume, stores the result, marks label and re-enters owner.process with
 * three null arguments and itself. The remaining fields are left for process to read and write.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public Object first;
    public Object second;
    public String tag;
    public Completer holder;
    public Object result;
    public int label;
    public final SuspendTarget owner;

    public SuspendContinuation(SuspendTarget owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention for flagging a resumed
        // call, and the lower label bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, null, null, this);
    }
}
