/*
 * Suspend action that writes one value into a StateStore. The owner prepares and converts the
 * value, and the converted result is set on both the holder's state and the output.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StoreValueAction extends SuspendLambda implements FlowCollector {
    public final StateStore owner;
    public final Object value;

    public StoreValueAction(StateStore owner, Object value, ContinuationParent completion) {
        super(1, completion);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke(Object completion) {
        // Runs a fresh copy bound to the given completion directly, then returns Unit whatever
        // that copy returned.
        new StoreValueAction(owner, value, (ContinuationParent)completion).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CommonUtils.throwIfFailure(result);
        owner.prepare();
        Object coerced = owner.convert(value);
        owner.stateHolder.state.setValue(coerced);
        // Both targets receive the same converted object, so they stay in step.
        owner.output.setValue(coerced);
        return Unit.INSTANCE;
    }
}
