/*
 * Continuation for PlanNotification.updateNotification. On resume it saves the incoming value in
 * pendingValue, sets the sign bit of stateBits and calls updateNotification again, passing itself.
 * The other public fields are neither read nor written by this class's own code.
 */
package unnamed;

public final class AsyncCallContinuation extends Continuation3 {
   public PlanNotification callback;
   public ByteSize budget;
   public NotificationBuilder startTime;
   public NotificationBuilder endTime;
   public NotificationBuilder retryCount;
   public double progress;
   public int stateBits;
   public Object pendingValue;
   public String label;
   public final PlanNotification owner;

   public AsyncCallContinuation(PlanNotification owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
	public final Object invokeSuspend(Object value) {
      this.pendingValue = value;
      // Integer.MIN_VALUE has only the sign bit set, so the low bits of stateBits are kept.
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.updateNotification(this);
   }
}
