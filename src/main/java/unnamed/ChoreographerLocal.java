/*
 * Supplies a per-thread value chosen by kind. Kind 0 builds an execution context from the calling
 * thread's Choreographer and an asynchronous Handler on its Looper; every other kind gives each
 * thread its own Random.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

public final class ChoreographerLocal extends ThreadLocal {
    public final int kind;
    public ChoreographerLocal(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                ExecutionContext context;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                // The context is tied to this thread's Looper, so each Looper thread builds its
                // own on its first get().
                if (looper != null) {
                    Handler async = Handler.createAsync(looper);
                    ChoreographerFrame choreographerFrame = new ChoreographerFrame(choreographer, async);
                    context = MathUtil.combine(choreographerFrame, choreographerFrame.frameClock);
                } else {
                    // Without a Looper the thread gets no context; null is stored only if
                    // Preconditions.fail returns.
                    Preconditions.fail("no Looper on this thread");
                    context = null;
                }
                return context;
            default:
                return new Random();
        }
    }
}
