package unnamed

class SimSelectionSuspend(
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
        val state = owner
        state.lastSeekTime = Long.MIN_VALUE
        state.setFraction(0.0f)
        // Marker for resetAnimations: -4 when the value is the current state, -5 when it is the target, -3 otherwise
        val f: Float = when {
            value == state.currentState.value -> -4.0f
            value == target.value -> -5.0f
            else -> -3.0f
        }
        collector.updateTarget(value)
        collector.setPlayTime(0L)
        // Assigned only after the marker is computed, so the -5 check compares against the
        // previous target, not this value.
        target.value = value
        state.setFraction(0.0f)
        state.setCurrent(value)
        collector.resetAnimations(f)
        // Only a value matching neither the current state nor the previous target waits for the
        // target to change.
        if (f == -3.0f) state.awaitTargetChange()
        collector.onTransitionEnd()
    }
}
