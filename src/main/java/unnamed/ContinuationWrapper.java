/*
 * Saved locals and resume state for a suspended call to owner.loadUsage: u stores the result, sets
 * the sign bit of state and calls loadUsage again with this object as its last argument and null
 * for the other two.
 */
package unnamed;

import android.content.Context;

public final class ContinuationWrapper extends k40 {
   public Context L$0;
   public vg L$1;
   public i62 L$2;
   public s90 L$3;
   public kg L$4;
   public t70 L$5;
   public da0 L$6;
   public String L$7;
   public String L$8;
   public String L$9;
   public br2 L$10;
   public boolean Z$0;
   public long J$0;
   public double D$0;
   public double D$1;
   public Object result;
   public int state;
   public final DataUsageWidgetContent owner;

   public ContinuationWrapper(DataUsageWidgetContent owner, k40 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object u(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.loadUsage(null, null, this);
   }
}
