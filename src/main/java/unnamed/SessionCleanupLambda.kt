/*
 * A two-variant suspend lambda over a SessionEntry, run with a SessionRegistry as its argument.
 * invoke copies itself through create, storing the registry in scope, and then starts the state
 * machine. Variant 0 starts the session in the registry and returns that call's result. Variant 1
 * removes the entry registered under the session's key and shuts it down.
 */
package unnamed

import kotlin.coroutines.Continuation

class SessionCleanupLambda(
    val session: SessionEntry,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {

    /**
     * State-machine step: 0 before the first run, 1 after the registry call.
     */
    var label = 0
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val registry = p1 as SessionRegistry
        val completion = p2 as Continuation<Any?>
        return when (caseIndex) {
            // A fresh copy for each invocation leaves this instance's label and scope untouched.
            0 -> (create(completion, registry) as SessionCleanupLambda).invokeSuspend(Unit)
            else -> (create(completion, registry) as SessionCleanupLambda).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (caseIndex) {
            0 -> {
                val lambda = SessionCleanupLambda(session, completion, 0)
                lambda.scope = value
                return lambda
            }
            else -> {
                val lambda = SessionCleanupLambda(session, completion, 1)
                lambda.scope = value
                return lambda
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                var outcome = result
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    val registry = scope as SessionRegistry
                    // label is set before start, so a resume after start suspends lands in the
                    // label-1 branch, which only rethrows a failure.
                    label = 1
                    outcome = registry.start(session, this)
                }
                return outcome
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val registry = scope as SessionRegistry
                    val key = session.key
                    label = 1
                    // Drop the registered entry for this key and shut it down.
                    val removed = registry.sessions.remove(key) as SessionEntry?
                    if (removed != null) {
                        // The worker is stopped, the active flag cleared and the output finished,
                        // in that order. A key that is missing does nothing.
                        removed.worker.stop(null)
                        removed.active.set(false)
                        removed.output.finish(null)
                    }
                }
                return Unit
            }
        }
    }
}
