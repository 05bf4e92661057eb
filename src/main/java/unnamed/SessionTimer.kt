/*
 * Turns a subscriber count into sharing commands: any subscriber starts sharing at once. At zero
 * subscribers it waits stopTimeout. If replayExpiration is positive, it then stops and waits that
 * long before also resetting the replay cache.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class SessionTimer(val started: WhileSubscribedPolicy) {
    suspend operator fun invoke(collector: FlowCollector<SharingCommand>, subscriptionCount: Int) {
        val replayExpiration = started.replayExpiration
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        delay(started.stopTimeout)
        // Keep the replay cache for a while before resetting it.
        if (replayExpiration > 0L) {
            collector.emit(SharingCommand.STOP)
            delay(replayExpiration)
        }
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
