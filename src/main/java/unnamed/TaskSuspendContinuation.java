package unnamed;

/**
 * Resumable state for ServiceStartTask.run. It stores the resumed result and the step label.
 */
public final class TaskSuspendContinuation extends Continuation3 {
  public Object result;
  public int label;
  public final ServiceStartTask owner;

  public TaskSuspendContinuation(ServiceStartTask owner, Continuation2 completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit marks a resume, so run continues from the saved label instead of
    // starting over.
    label |= Integer.MIN_VALUE;
    return owner.run(null, this);
  }
}
