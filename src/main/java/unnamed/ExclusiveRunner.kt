/*
 * Runs suspend blocks while holding the lock of a Completer, either waiting for it or only trying
 * to take it. The lock is released in a finally block, so a block that throws cannot leave it
 * held.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ExclusiveRunner(s: String) {
    val mutex = Completer()
    val counter = CounterBox(7)
    val runner = LimitedRunner(
        5,
        RunnerConfig(2, null, 3)
    )


    val count: Int?
        get() = (counter.atomic as AtomicInteger).get()

    suspend fun runExclusive(block: suspend () -> Any?): Any? {
        mutex.lock()
        try {
            return block()
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun tryRunExclusive(block: suspend (Boolean) -> Any?): Any? {
        val locked = mutex.tryLock()
        return try {
            block(locked)
        } finally {
            // Only a lock this call took is released here, but the block still runs when the lock
            // was not taken.
            if (locked) {
                mutex.unlock(null)
            }
        }
    }

}
