/*
 * Runs one of two jobs, chosen by kind. Kind 0 replays a HoverView's last recorded MotionEvent as
 * a synthetic hover or move. Any other kind moves a StateHolder's pending value into its live
 * value on the main thread and notifies every observer. The pending value is taken and reset under
 * the holder's lock. The dispatching and redispatch flags let a set made while observers are being
 * notified restart the walk instead of nesting it.
 */
package unnamed;

import android.os.Looper;
import android.view.MotionEvent;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DispatchRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HoverView view = (HoverView) owner;
                // Drops any other queued posts of this same runnable, so one replay happens per
                // run even if it was posted several times.
                view.removeCallbacks(this);
                MotionEvent lastEvent = view.lastEvent;
                if (lastEvent != null) {
                    int actionMasked = lastEvent.getActionMasked();
                    // hover exit (10) and up (1) are not resent
                    if (actionMasked != MotionEvent.ACTION_HOVER_EXIT && actionMasked != MotionEvent.ACTION_UP) {
                        int action;
                        // Hover move stays hover move, scroll is resent as hover enter, and hover
                        // enter becomes hover move. Anything else, such as a down or move, is
                        // resent as ACTION_MOVE.
                        switch (actionMasked) {
                            case MotionEvent.ACTION_HOVER_MOVE:
                                action = MotionEvent.ACTION_HOVER_MOVE;
                                break;
                            case MotionEvent.ACTION_SCROLL:
                                action = MotionEvent.ACTION_HOVER_ENTER;
                                break;
                            case MotionEvent.ACTION_HOVER_ENTER:
                                action = MotionEvent.ACTION_HOVER_MOVE;
                                break;
                            default:
                                action = MotionEvent.ACTION_MOVE;
                                break;
                        }
                        view.dispatchHover(lastEvent, action, view.lastState, false);
                    }
                }
                return;
            }
            default: {
                StateHolder holder = (StateHolder) owner;
                Object pending;
                // Reading and resetting pending under the same lock keeps the take-and-clear
                // atomic against other code that holds this lock.
                synchronized (holder.lock) {
                    pending = holder.pendingValue;
                    holder.pendingValue = StateHolder.UNSET;
                }
                Platform.get();
                // Observers may only be notified on the main thread; from any other thread
                // Preconditions.fail is called and the value is left untouched.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    holder.value = pending;
                    // A call made while a dispatch is already running only flags redispatch, so
                    // the outer loop picks up the newer value.
                    if (holder.dispatching) {
                        holder.redispatch = true;
                    } else {
                        holder.dispatching = true;
                        do {
                            holder.redispatch = false;
                            ObserverRegistry registry = holder.registry;
                            ObserverIterator iterator = new ObserverIterator(registry);
                            registry.listeners.put(iterator, Boolean.FALSE);
                            while (iterator.hasNext()) {
                                holder.notifyObserver(iterator.next());
                                // A nested set restarts the walk with the newer value.
                                if (holder.redispatch) {
                                    break;
                                }
                            }
                        } while (holder.redispatch);
                        // Cleared only after a full pass finishes with no restart requested.
                        holder.dispatching = false;
                    }
                } else {
                    Preconditions.fail("Cannot invoke setValue on a background thread");
                }
                return;
            }
        }
    }
}
