package unnamed

import kotlinx.coroutines.CoroutineScope

class WrappedCollector(
    private val block: suspend ProducedStateScope.() -> Unit,
    private val flow: ProducedState,
    // Every variant runs the same way.
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call builds a new ProducedStateScope from the flow and the caller's coroutine
        // context.
        ProducedStateScope(flow, scope.coroutineContext).let { context ->
            block(context)
        }
    }
}
