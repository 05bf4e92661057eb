/*
 * Continuation for SessionState.process. On resume it saves the value, sets the sign bit of label
 * and calls process(false, this) again.
 */
package unnamed;

public final class SuspendFlowContinuation extends Continuation3 {
   public Object result;
   public int label;
   public final SessionState owner;

   public SuspendFlowContinuation(SessionState owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
	public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(false, this);
   }
}
