/*
 * When start and end differ, it writes start with the current key to the repository. When they are
 * equal and a session exists, it settles toward the target key under the repository lock.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ThresholdSyncJob(
    private val start: Float,
    private val end: Float,
    private val repository: ThresholdRepository,
    private val target: ThresholdKey,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (start != end)
            repository.update(start, repository.key.value)
        if (start == end) {
            val session = repository.session
            if (session != null) {
                // Settle only when the requested or current key still differs from the target.
                if (repository.requestedKey.value != target || repository.key.value != target)
                    runLocked(repository.lock, SettleThreshold(repository, target, session, null, 1))
            }
        }
    }
}
