/*
 * Turns a wrapped KeyEvent into focus moves on a FocusMover and reports whether it handled the
 * key. kind picks the key mapping and forward picks the direction; the last kind instead runs
 * target as a Function0. A key no branch recognizes returns false and moves nothing.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function0;

public final class KeyEventHandler implements SingleArgFunction {
    public final boolean forward;
    public final Object target;
    public final int kind;
    public KeyEventHandler(boolean forward, Object target, int kind) {
        this.kind = kind;
        this.forward = forward;
        this.target = target;
    }
    @Override
    public final Object invoke(Object input) {
        boolean handled;
        switch (this.kind) {
            case 0:
                KeyEvent keyEvent = ((KeyEventWrapper) input).event;
                FocusMover mover = (FocusMover) this.target;
                // Direction 3 is used when forward is true, and 4 otherwise.
                int direction = this.forward ? 3 : 4;
                if (SerialUtils.isPrimaryKey(keyEvent)) {
                    FocusMoverImpl impl = (FocusMoverImpl) mover;
                    // If the move in that direction fails, a move with direction 1 is tried.
                    if (!impl.moveFocus(direction, true)) {
                        impl.moveFocus(1, true);
                    }
                    handled = true;
                } else if (SerialUtils.isSecondaryKey(keyEvent)) {
                    FocusMoverImpl impl = (FocusMoverImpl) mover;
                    // Both moves run in order, whatever the first one returns.
                    impl.moveFocus(direction, true);
                    impl.moveFocus(2, true);
                    handled = true;
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            case 1:
                KeyEvent keyEvent2 = ((KeyEventWrapper) input).event;
                FocusMover mover2 = (FocusMover) this.target;
                // forward decides which key does what: when true, a forward key moves with 1 and a
                // backward key with 2; when false, the mapping is reversed.
                if (this.forward ? KeyChecks.isForwardKey(keyEvent2) : KeyChecks.isBackwardKey(keyEvent2)) {
                    ((FocusMoverImpl) mover2).moveFocus(1, true);
                    handled = true;
                } else if (this.forward ? KeyChecks.isBackwardKey(keyEvent2) : KeyChecks.isForwardKey(keyEvent2)) {
                    ((FocusMoverImpl) mover2).moveFocus(2, true);
                    handled = true;
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);
            default:
                KeyEvent keyEvent3 = ((KeyEventWrapper) input).event;
                // A handler built with forward false never handles a key in this branch.
                if (this.forward && SerialUtils.isPrimaryKey(keyEvent3)) {
                    ((Function0) this.target).invoke();
                    handled = true;
                } else {
                    handled = false;
                }
                return Boolean.valueOf(handled);

        }
    }
}
