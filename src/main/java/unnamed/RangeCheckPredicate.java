/*
 * Function0 that reports a Boolean about bounds: for kind 0, whether current is below limit; for
 * any other kind, whether current is above zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RangeCheckPredicate implements Function0 {
   public final int kind;
   public final Rect bounds;

   public RangeCheckPredicate(Rect bounds, int kind) {
      this.kind = kind;
      this.bounds = bounds;
   }

   @Override
	public final Object evaluate() {
      switch(kind) {
      case 0:
         // Values are read on each call. Example: current 3 and limit 5 give true.
         return bounds.current.floatValue() < bounds.limit.floatValue();
      default:
         return bounds.current.floatValue() > 0.0F;
      }
   }
}
