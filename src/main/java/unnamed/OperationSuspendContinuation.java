/*
 * Resumable state for SuspendOperation.execute: invokeSuspend stores the resumed result, sets the
 * top bit of label, and re-enters execute with a null first argument.
 */
package unnamed;

public final class OperationSuspendContinuation extends Continuation3 {
  public Object result;
  public int label;
  public final SuspendOperation owner;

  public OperationSuspendContinuation(SuspendOperation owner, Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.execute(null, this);
  }
}
