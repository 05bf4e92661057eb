package unnamed;

/**
 * Holds the state of owner.updateNotification across suspension points.
 */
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
      // -2147483648 is Integer.MIN_VALUE, so only the sign bit is set and the low bits of
      // stateBits are kept.
      this.stateBits |= -2147483648;
      return this.owner.updateNotification(this);
   }
}
