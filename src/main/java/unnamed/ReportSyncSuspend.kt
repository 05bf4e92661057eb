/*
 * Passes the clock's tick stream and a TrackerUpdate for the tracker to collectEach, and both tag
 * branches make the same call.
 */
package unnamed

class ReportSyncSuspend(
    private val source: Clock,
    private val tracker: Tracker,
    private val tag: Int
) {
    suspend fun invoke() {
        when (tag) {
            0 -> collectEach(source.ticks(), TrackerUpdate(tracker, null, 2))
            else -> collectEach(source.ticks(), TrackerUpdate(tracker, null, 2))
        }
    }
}
