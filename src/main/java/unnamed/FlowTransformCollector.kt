package unnamed

/**
 * Collects [upstream] through a [WrappedCollector2] built from the downstream collector, [transform] and [kind].
 */
class FlowTransformCollector(
    val upstream: Flow2,
    val transform: Transformer,
    val kind: Int,
) : FlowCollector3 {
    override suspend fun collect(collector: SuspendAction) {
        // Each collect call builds a fresh wrapper around its own downstream collector.
        upstream.collect(WrappedCollector2(collector, transform, kind))
    }
}
