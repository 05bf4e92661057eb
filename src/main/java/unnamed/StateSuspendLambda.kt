/*
 * A three-variant suspend lambda that makes one suspending call on a StateController. Variant 0
 * refreshes, variant 1 applies the current flagState value, and variant 2 runs with the flag
 * false. Each invoke builds a fresh instance for the given continuation and starts it. After a
 * suspension, resuming at label 1 only rethrows a failed result and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StateSuspendLambda(
    val controller: StateController,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendBlock(1, completion), (Any?) -> Any? {

    /**
     * 0 until the controller call is made, then 1. Any other value reaches the illegal-state
     * branch.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val completion = p1 as Continuation<Any?>
        return when (variant) {
            // A new instance for each call gives every run its own label, so repeated invocations
            // don't share state.
            0 -> StateSuspendLambda(controller, completion, 0).invokeSuspend(Unit)
            1 -> StateSuspendLambda(controller, completion, 1).invokeSuspend(Unit)
            else -> StateSuspendLambda(controller, completion, 2).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Set before the call, so a later resume re-enters at label 1 instead of
                    // calling refresh again.
                    label = 1
                    if (controller.refresh(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The flag is read once at the start, so a change while applyFlag is suspended
                    // is not seen by this run.
                    val enabled = controller.flagState.value as Boolean
                    label = 1
                    if (controller.applyFlag(enabled, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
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
                    label = 1
                    // A suspension passes COROUTINE_SUSPENDED back to the caller.
                    if (controller.runWithFlag(false, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
