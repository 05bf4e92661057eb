/*
 * Function0 that launches an ArmTask in the given CoroutineScope when the holder allows it, and
 * returns whether it launched one as a Boolean. Modes 0 and 2 check canStart and launch task kind
 * 0. Mode 1 and every other mode check canStop and launch task kind 1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedTrigger implements Function0 {
    public final int mode;
    public final TriggerState holder;
    public final CoroutineScope scope;

    public ScopedTrigger(TriggerState holder, CoroutineScope scope, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        boolean canTrigger = false;
        switch (mode) {
            case 0:
                if (holder.canStart()) {
                    Coroutines.launch(scope, null, null, new ArmTask(holder, null, 0), 3);
                    canTrigger = true;
                }
                // A false result means the holder refused and nothing was launched, so a caller
                // can tell a no-op from a launch.
                return canTrigger;
            case 1:
                if (holder.canStop()) {
                    Coroutines.launch(scope, null, null, new ArmTask(holder, null, 1), 3);
                    canTrigger = true;
                }
                return canTrigger;
            case 2:
                if (holder.canStart()) {
                    Coroutines.launch(scope, null, null, new ArmTask(holder, null, 0), 3);
                    canTrigger = true;
                }
                return canTrigger;
            default:
                if (holder.canStop()) {
                    Coroutines.launch(scope, null, null, new ArmTask(holder, null, 1), 3);
                    canTrigger = true;
                }
                return canTrigger;
        }
    }
}
