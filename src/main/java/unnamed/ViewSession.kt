/*
 * Ties a View and its owner to a coroutine scope, which it also exposes as its own. It runs a
 * request loop that shares one pending-value slot across calls.
 */
package unnamed

import android.view.View

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ViewSession(
    val view: View,
    val owner: ViewOwner,
    private val scope: CoroutineScope,
) : CoroutineScope by scope {
    private val pendingValue = AtomicReference<Any?>()

    // Runs until cancelled; it never returns normally.
    suspend fun collect(flow: CollectRequest): Nothing {
        val onRequest = RequestHandler(3, flow, this)
        val session = SessionTask(this, null, 4)
        return coroutineScope(SessionLoop(onRequest, pendingValue, session, null, 24))
    }
}
