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
        // Reports suspension whatever the re-entered call did. The real result reaches the caller
        // through this frame's completion.
        ComposeUtils.runTimedActionWithView(null, null, null, null, null, null, null, null, null, this);
        return CoroutineMarkers.COROUTINE_SUSPENDED;
    }
}
