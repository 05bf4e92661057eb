/*
 * Debounces a flow with a hand-written suspending state machine. A producer job started over a
 * fresh channel supplies values, and a loop uses a select to race a timeout for the pending value
 * against the next receive. A zero timeout skips the timer and emits each value at once; a
 * negative timeout throws. Between suspensions the locals are parked in source, context,
 * lastValueRef and timeoutBox, and label chooses which of three resume points to take.
 */
package unnamed

import java.util.Objects
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class DebounceCollector(
    val config: DebounceConfig,
    val collector: FlowCollector3,
    continuation: Continuation2?
) : SuspendLambda(3, continuation), TernaryFunction {

    var lastValueRef: ValueHolder2? = null
    var timeoutBox: LongHolder? = null
    var label: Int = 0
    /**
     * Before the first resume, source holds the scope and context holds the downstream action.
     * After that, they hold the downstream action and the receive source.
     */
    var source: Any? = null
    var context: Any? = null

    /**
     * Creates a new instance on each call, so separate collections never share the parked fields,
     * then runs it until its first suspension or its end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as CoroutineScope
        val flow = p2 as SuspendAction
        val cont = p3 as Continuation2
        val created = DebounceCollector(config, collector, cont)
        created.source = scope
        created.context = flow
        return created.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var lastValue: ValueHolder2? = null
        var values: ReceiveSource? = null
        var downstream: SuspendAction? = null
        var currentDownstream: SuspendAction? = null
        var currentValues: ReceiveSource? = null
        var timeout: LongHolder? = null
        var currentValue: ValueHolder2? = null
        // 0: resumed after a select, 1: inspect the pending value, 2: resumed after an immediate emit
        var step: Int

        // Restores the locals that were saved before suspending. Label 0 means a first start, 1 a
        // resume after an immediate emit and 2 a resume after a select; any other label throws.
        when (label) {
            0 -> {
                CommonUtils.throwIfFailure(result)
                val scope = source as CoroutineScope
                currentDownstream = context as SuspendAction
                val producer = ArrayBounds(collector, null, 0)
                // The channel is wrapped in a ProducerJob started in a context derived from the
                // scope. The job itself is then read as the receive source.
                val channel = ChannelFactory.channelOf(0, 4, OverflowPolicy.SUSPEND)
                val producerContext = CoroutineContexts.newContext(scope, EmptyContext.INSTANCE)
                val job = ProducerJob(producerContext, channel)
                job.start(StartMode.DEFAULT, job, producer)
                // A fresh holder that starts empty. Its value is the pending item, or DONE once
                // the stream has ended.
                lastValue = ValueHolder2()
                currentValues = job
                step = 1
            }
            1 -> {
                timeout = timeoutBox
                currentValue = lastValueRef
                currentValues = context as ReceiveSource
                currentDownstream = source as SuspendAction
                CommonUtils.throwIfFailure(result)
                step = 2
            }
            2 -> {
                lastValue = lastValueRef
                values = context as ReceiveSource
                downstream = source as SuspendAction
                CommonUtils.throwIfFailure(result)
                step = 0
            }
            else -> {
                Preconditions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            }
        }

        while (true) {
            val box: LongHolder
            when (step) {
                0 -> {
                    currentDownstream = downstream
                    currentValues = values
                    step = 1
                    continue
                }
                1 -> {
                    currentValue = lastValue
                    val value = currentValue!!.value
                    // DONE ends collection with Unit.
                    if (value === FlowSymbols.DONE) {
                        return Unit
                    }
                    box = LongHolder()
                    // A null value means nothing is pending, so the loop skips the timeout and
                    // registers only the receive clause.
                    if (value != null) {
                        box.value = config.timeoutMillis
                        val millis = box.value
                        if (millis < 0L) {
                            Preconditions.throwIllegalArgument("Debounce timeout should not be negative")
                        }
                        // With a zero timeout the value is emitted at once, and the NULL marker
                        // becomes a real null. State is saved and label set to 1 before emit, in
                        // case emit suspends.
                        if (millis == 0L) {
                            var emitted = currentValue.value
                            if (emitted === FlowSymbols.NULL) {
                                emitted = null
                            }
                            source = currentDownstream
                            context = currentValues
                            lastValueRef = currentValue
                            timeoutBox = box
                            label = 1
                            if (currentDownstream!!.emit(emitted, this) === suspended) {
                                return suspended
                            }
                            timeout = box
                            step = 2
                            continue
                        }
                    }
                }
                else -> {
                    // After an immediate emit the pending value is cleared, so the select below
                    // registers no timeout for it.
                    currentValue!!.value = null
                    box = timeout!!
                }
            }

            lastValue = currentValue
            values = currentValues
            downstream = currentDownstream
            val select = SelectBuilder(Objects.requireNonNull(callContext))
            // A timeout clause is registered only while a value is pending, using the milliseconds
            // held in box.
            if (lastValue!!.value != null) {
                val millis = box.value
                val onTimeout = SuspendLambdaSet(downstream, lastValue, null, 6)
                val clause = TimeoutClause(millis)
                select.register(SelectClause(select, clause, TimeoutRegister.INSTANCE, DummyResultProcessor.INSTANCE, SelectMarkers.CLAUSE_0_PARAM, onTimeout, null), false)
            }
            // The receive clause is always registered. It uses the catching form, so a closed
            // channel reaches the handler as a result instead of throwing.
            val receive = values!!.onReceiveCatching()
            val onReceive = SuspendLambdaGroup(lastValue, downstream, null, 9)
            select.register(
                SelectClause(
                    select,
                    receive.clauseObject,
                    ReceiveCatchingRegister.INSTANCE,
                    ReceiveCatchingProcessor.INSTANCE,
                    null,
                    onReceive,
                    receive.onCancellation
                ),
                false
            )
            // timeoutBox is cleared because resume point 2 never reads it.
            source = downstream
            context = values
            lastValueRef = lastValue
            timeoutBox = null
            label = 2
            // If the select state already holds a clause, the select completes at once; otherwise
            // it suspends. When it does not suspend, step 0 restores the locals and the pending
            // value is inspected again.
            val outcome = if (UnsafeAccess.UNSAFE.getObjectVolatile(select, SelectBuilder.STATE_OFFSET) is SelectClause) {
                select.complete(this)
            } else {
                select.selectSuspend(this)
            }
            if (outcome === suspended) {
                return suspended
            }
            step = 0
        }
    }
}
