package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import com.caltarel.trafficlight.widget.WidgetReceiver
import java.io.IOException

suspend fun PlanViewModel.runPlan(
    planId: Int,
    current: SpeedSample,
    usageRepository: UsageRepository,
    bytesSinceLast: Int,
    completionLatch: CompletionListener,
) {
    val delta = usageRepository.loadUsage(bytesSinceLast)
    // The copy keeps every other field of current and replaces only usage.
    setPlanState(planId, current.copy(usage = delta))
    // Completion is signalled only after the new state has been set.
    completionLatch.onComplete(0)
}

suspend fun runStatuses(
    statuses: Array<WidgetStatus>,
    emitter: StatusHandler,
    emitOne: StatusEmitter,
) {
    var index = 0
    for (status in statuses) {
        // Position counts every entry, Loading included, so it always matches the array index.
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

suspend fun WidgetReceiver.updateWidgets(
    context: Context,
    ids: IntArray,
    pending: BroadcastReceiver.PendingResult,
) {
    for (id in ids) {
        // Only widgets whose stored state holds SUB_ID_KEY are refreshed; failures are logged and skipped.
        try {
            // A missing widget info throws IllegalArgumentException, which is caught below, so
            // that id is skipped.
            requireNotNull(WidgetManagerWrapper(context).appWidgetManager.getAppWidgetInfo(id)) { "Invalid AppWidget ID." }
            val widgetId = WidgetId(id)
            val state: PreferenceStore =
                WidgetRepository.instance.getState(context, Dispatcher.instance, MathUtil.widgetKey(id))

            if (state.get(DataUsageWidgetContent.SUB_ID_KEY) != null) {
                widgetContent.update(context, widgetId)
            }
        } catch (e: IllegalArgumentException) {
            LoggerHolder.logger.log()
        } catch (e: IllegalStateException) {
            LoggerHolder.logger.log()
        } catch (e: IOException) {
            LoggerHolder.logger.log()
        }
    }
    // Runs once after all ids; an exception other than the three caught types leaves the loop and
    // skips this call.
    pending.finish()
}
