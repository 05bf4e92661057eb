/*
 * Resumable state for SuspendJob.process: invokeSuspend stores the resumed value, sets the top bit
 * of label, and calls process again with itself.
 */
package unnamed;

public final class JobSuspendContinuation extends Continuation3 {
  public Completer result;
  public Object value;
  public int label;
  public final SuspendJob owner;

  public JobSuspendContinuation(SuspendJob owner, Continuation3 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.value = value;
    label |= Integer.MIN_VALUE;
    return owner.process(this);
  }
}
