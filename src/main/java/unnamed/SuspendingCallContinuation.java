/*
 * Continuation for TransactionRunner.runTransaction. On resume it saves the value, sets the sign
 * bit of label and calls runTransaction again with a null connection and itself. The database and
 * flag fields are not used by this class's own code.
 */
package unnamed;

public final class SuspendingCallContinuation extends Continuation3 {
   public SqlConnection database;
   public boolean flag;
   public Object result;
   public int label;
   public final TransactionRunner owner;

   public SuspendingCallContinuation(TransactionRunner owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
	public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.runTransaction((SqlConnection)null, this);
   }
}
