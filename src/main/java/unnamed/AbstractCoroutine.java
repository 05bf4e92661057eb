/*
 * Coroutine base whose context is the parent context combined with this object through p. Results
 * reach g, which turns a failure into a zy record for d0; final states come back through h0, which
 * sends zy records to onCancelled and anything else to onCompleted. start picks a launch path by
 * the ordinal of start, and failures thrown while launching are unwrapped from kj0 and reported to
 * g as nt2 records.
 */
package unnamed;

public abstract class AbstractCoroutine extends ii1 implements j40, r50 {
   public final i50 context;

   public AbstractCoroutine(i50 parentContext, boolean initParentJob) {
      super(initParentJob);
      // Y receives the element parentContext holds under o3.g0 before context is built from
      // parentContext.p(this).
      Y((ai1) parentContext.s(o3.g0));
      context = parentContext.p(this);
   }

   @Override
   public final String L() {
      // Example: a subclass named FetchJob gives "FetchJob was cancelled".
      return getClass().getSimpleName().concat(" was cancelled");
   }

   @Override
   public final void X(az exception) {
      ko3.A(context, exception);
   }

   @Override
   public final i50 e() {
      return context;
   }

   @Override
   public final void g(Object result) {
      Throwable exception = ot2.a(result);
      // ot2.a yields the failure carried by result, or null; a failure goes to d0 wrapped as zy
      // with a false flag, a plain value goes as it is.
      Object state = d0(exception != null ? new zy(exception, false) : result);
      // When d0 returns ji1.b, nothing is forwarded to z.
      if (state == ji1.b) {
         return;
      }
      z(state);
   }

   @Override
   public final void h0(Object state) {
      if (state instanceof zy) {
         zy completed = (zy) state;
         // The flag is true only when the volatile int at zy.b reads 1. onCancelled and
         // onCompleted do nothing unless overridden.
         onCancelled(completed.a, li.a.getIntVolatile(completed, zy.b) == 1);
         return;
      }
      onCompleted(state);
   }

   @Override
   public final i50 n() {
      return context;
   }

   public void onCancelled(Throwable exception, boolean handled) {}

   public void onCompleted(Object result) {}

   /**
    * Ordinal 0 hands the created block to mj0.a, 1 does nothing, 2 calls g(unit) on the created
    * block, 3 runs the block on this thread, and any other ordinal calls or0.m.
    */
   public final void start(u50 start, AbstractCoroutine receiver, g11 block) {
      try {
         int ordinal = start.ordinal();
         aw3 unit = aw3.a;
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  if (ordinal != 3) {
                     or0.m();
                     return;
                  }
                  Object result;
                  try {
                     // lo3.c installs context and returns the prior value, which the finally block
                     // hands back to lo3.a even when the block throws.
                     Object previous = lo3.c(context, null);
                     try {
                        if (!(block instanceof kl)) {
                           result = pj0.T(block, receiver, this);
                        } else {
                           ru3.s(2, block);
                           result = block.h(receiver, this);
                        }
                     } finally {
                        lo3.a(context, previous);
                     }
                  } catch (Throwable e) {
                     // A kj0 is unwrapped to its field f; this path completes with the cause and
                     // does not rethrow.
                     Throwable cause = e instanceof kj0 ? ((kj0) e).f : e;
                     g(new nt2(cause));
                     return;
                  }
                  // A s50.COROUTINE_SUSPENDED result means no completion is made here.
                  if (result != s50.COROUTINE_SUSPENDED) {
                     g(result);
                     return;
                  }
               } else {
                  pj0.I(pj0.s(receiver, this, block)).g(unit);
               }
            }
            return;
         }
         try {
            mj0.a(pj0.I(pj0.s(receiver, this, block)), unit);
            return;
         } catch (Throwable e) {
            // Unlike ordinal 3, this path both completes with the failure and rethrows the cause
            // to the caller.
            Throwable cause = e;
            if (cause instanceof kj0) {
               cause = ((kj0) cause).f;
            }
            g(new nt2(cause));
            throw cause;
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   // Lets a checked Throwable pass through without being declared
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
