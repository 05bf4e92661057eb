/*
 * Holds three suspending helpers. One loads usage, stores it into the view model's query for
 * planId, then calls onComplete(0). The other two walk an array in order and pass each element's
 * zero-based position to a handler, doing nothing for Loading and Note.
 */
package unnamed


suspend fun HistoryViewModel.runPlan(
    planId: Int,
    current: UsageQuery,
    usageRepository: UsageRepository,
    bytesSinceLast: Int,
    completionLatch: CompletionListener,
) {
    val delta = usageRepository.loadUsage(bytesSinceLast)
    setQuery(planId, current.copy(usage = delta))
    completionLatch.onComplete(0)
}

suspend fun runStatuses(
    statuses: Array<WidgetStatus>,
    emitter: StatusHandler,
    emitOne: StatusEmitter,
) {
    var index = 0
    for (status in statuses) {
        // The position counts every element, including skipped Loading ones, so it always equals
        // the array index.
        val position = index++
        when (status) {
            WidgetStatus.Loading -> Unit
            WidgetStatus.Cached -> emitter.handleCached(emitOne, position)
            WidgetStatus.Failed -> emitter.handleFailed(emitOne, position)
        }
    }
}

suspend fun runActions(
    actions: Array<ActionKind>,
    emitter: StatusSink,
    emitOne: ActionEmitter,
) {
    var index = 0
    for (action in actions) {
        val position = index++
        when (action) {
            ActionKind.Note -> Unit
            ActionKind.Open -> emitter.handleOpen(emitOne, position)
            ActionKind.Skip -> emitter.handleSkip(emitOne, position)
        }
    }
}
