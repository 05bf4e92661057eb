/*
 * Starts a group of coroutines in a given scope and then collects an event stream that is not
 * expected to finish. invoke makes a copy bound to the scope and the continuation, then runs it.
 * The first step launches the transform job undispatched and launches the scoped action only when
 * one was given. It then hands a collector built from the remaining fields to events.collect.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ParallelLaunchJob(
    @JvmField val scopedAction: ScopedAction?,
    @JvmField val transform: Transform,
    @JvmField val settings: TaskSettings,
    @JvmField val dispatchers: DispatcherProvider,
    @JvmField val events: EventStream,
    @JvmField val handler: EventHandler,
    @JvmField val onEvent: Invokable,
    @JvmField val filter: EventFilter,
    @JvmField val tracker: Tracker,
    @JvmField val onFinish: Invokable,
    completion: Continuable?
) : SuspendBlock(2, completion), Action2 {

    @JvmField
    var label: Int = 0

    /**
     * CoroutineScope set by create and read in the first step to launch the jobs.
     */
    @JvmField
    var scope: Any? = null

    override fun invoke(first: Any?, second: Any?): Any? {
        val coroutineScope = first as CoroutineScope
        (create(second as Continuable, coroutineScope) as ParallelLaunchJob).invokeSuspend(Unit)
        // Always reports suspension, whatever the first step returned, because the collection
        // keeps running.
        return CoroutineMarker.COROUTINE_SUSPENDED
    }

    override fun create(completion: Continuable?, value: Any?): Continuable {
        val job = ParallelLaunchJob(scopedAction, transform, settings, dispatchers, events, handler, onEvent, filter, tracker, onFinish, completion)
        job.scope = value
        return job
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Results.throwOnFailure(result)
            // The collection below never completes normally
            Errors.nothingValue()
            return null
        }
        Results.throwOnFailure(result)
        val coroutineScope = this.scope as CoroutineScope
        val transformJob = ActionRunnable(transform, dispatchers, null, 6)
        // An undispatched start lets the transform job run up to its first suspension before the
        // scoped action and the collector are set up.
        CoroutineUtils.launch(coroutineScope, null, StartMode.UNDISPATCHED, transformJob, 1)
        val scopedAction = this.scopedAction
        if (scopedAction != null) {
            CoroutineUtils.launch(coroutineScope, null, null, ActionRunnable(scopedAction, dispatchers, null, 7), 3)
        }
        val resultHolder = ResultHolder(transform, settings, dispatchers, coroutineScope)
        val collector = EventCollector(transform, handler, dispatchers, onEvent, resultHolder, settings, filter, tracker, onFinish)
        // Label 1 is set before collect, so any resumption after the collection ends takes the
        // error path in the first branch.
        this.label = 1
        events.collect(collector, this)
        return CoroutineMarker.COROUTINE_SUSPENDED
    }
}
