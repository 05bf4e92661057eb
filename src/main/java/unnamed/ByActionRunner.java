/*
 * Wraps an ActionOwner as a no-argument function whose run calls ActionOwner.resetStateAndFetch on
 * that owner and then returns aw3.a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ByActionRunner implements Function0 {
    public final int mode;
    public final ActionOwner owner;

    public ByActionRunner(ActionOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object run() {
        Object unit = aw3.a;
        int mode = this.mode;
        ActionOwner actionOwner = this.owner;
        // Both branches make the same call, so run behaves alike for every mode value.
        switch (mode) {
            case 0:
                ActionOwner.resetStateAndFetch(actionOwner);
                return unit;
            default:
                ActionOwner.resetStateAndFetch(actionOwner);
                return unit;
        }
    }
}
