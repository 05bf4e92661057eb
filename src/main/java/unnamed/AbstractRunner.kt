/*
 * Runs a block in its own coroutine scope while keeping the running flag set, and offers a helper
 * that fires each callback of a group in index order.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

abstract class AbstractRunner(
    val source: MotionLogic,
    val body: (Any?, Any?) -> Any?,
    var job: TaskHandle?
) {

    var running = false

    val listeners = ListenerSet(13)

    companion object {
        @JvmStatic
        fun invokeAll(group: CallbackGroup) {
            val callbacks = group.callbacks
            for (index in 0 until callbacks.size) {
                (callbacks[index] as Callback).run()
            }
        }
    }

    suspend fun execute(block: (Any?, Any?) -> Any?) {
        running = true
        try {
            coroutineScope(RunnerTask(this, block, null, 13))
        } finally {
            // Reset in finally, so running is false again even when the scope throws or is
            // cancelled.
            running = false
        }
    }
}
