/*
 * Mutable per-input record of timestamp, pointer count, pointer buffer, pending touch and gesture
 * tracker.
 */
package unnamed;

public final class InputState {
  public long timestamp = 0L;
  public int pointerCount = 0;
  public final PointerBuffer pointerBuffer = new PointerBuffer();
  public TouchInput pendingTouch;
  public GestureTracker gestureTracker;
}
