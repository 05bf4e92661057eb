/*
 * Suspends the caller and keeps only the newest suspended continuation in a shared atomic slot,
 * then hands the block to a resume target.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class AtomicResumeSubscriber(
    val pending: AtomicReference<CancellableContinuation<*>?>,
    val resumer: ResumeTarget
) : Interceptor {

    override suspend fun intercept(block: (Any?, Any?) -> Any?): Nothing =
        suspendCancellableCoroutine<Nothing> { continuation ->
            continuation.invokeOnCancellation(CancelCallback(2, resumer))
            // Only the newest waiter stays pending; the previous one is cancelled.
            val previous = pending.getAndSet(continuation)
            previous?.cancel(null)
            // The block goes to the resumer only after this continuation has been stored as the
            // pending one.
            resumer.submit(block)
        }
}
