/*
 * Snaps a seekable transition to a value. first runs a SeekBlock in a scope; second ends running
 * animations, resets the seek time and fraction, makes the value both target and current, and
 * resets the collector's animations with a marker.
 */
package unnamed

class SeekableSnap(
    val owner: SeekableState,
    val value: Any?,
    val collector: TransitionDriver
) {

    suspend fun first() {
        ScopeHelpers.runScoped(SeekBlock(owner, value, collector, null))
    }

    suspend fun second() {
        owner.endAnimations()
        val target = owner.targetState
        owner.lastSeekTime = Long.MIN_VALUE
        owner.setFraction(0.0f)
        // Marker for resetAnimations: -4 when the value is the current state, -5 when it is the target, -3 otherwise
        val marker: Float = when {
            value == owner.currentState.value -> -4.0f
            value == target.value -> -5.0f
            else -> -3.0f
        }
        collector.updateTarget(value)
        collector.setPlayTime(0L)
        target.value = value
        owner.setFraction(0.0f)
        owner.setCurrent(value)
        collector.resetAnimations(marker)
        // Only a value that matched neither state waits for the target to change before the
        // transition end is reported.
        if (marker == -3.0f) owner.awaitTargetChange()
        collector.onTransitionEnd()
    }
}
