package unnamed

class ThresholdStateUpdater(
    val controller: ThresholdController,
    val threshold: Float,
    val variant: Int,
) {
    suspend operator fun invoke() {
        // Only the first variant picks the spec from the direction of the change.
        if (variant == 0) {
            val current = controller.state.value
            // A state exactly at threshold counts as Above; other variants pass no alert.
            controller.update(
                threshold,
                if (current < threshold) Alert.Below else Alert.Above,
            )
        } else {
            controller.update(threshold)
        }
    }
}
