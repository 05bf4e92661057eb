package unnamed;

/**
 * Frame for runTimedActionWithView. On resume it re-enters that function with itself as the
 * continuation.
 */
public final class CoroutineContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public CoroutineContinuation(ContinuationParent completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Hands back what the re-entered call returned: its result, or the suspended marker.
        return ComposeUtils.runTimedActionWithView(null, null, null, null, null, null, null, null, null, this);
    }
}
