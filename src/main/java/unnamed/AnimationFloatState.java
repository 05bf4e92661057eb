/*
 * A timed record holding one mutable float; copyNow stamps a copy with the current snapshot's id,
 * while copyWithTimestamp takes any stamp.
 */
package unnamed;

public final class AnimationFloatState extends TimedNode {
  public float value;

  public AnimationFloatState(float value, long timestamp) {
    super(timestamp);
    this.value = value;
  }

  @Override
  public final void copyFrom(TimedNode node) {
    // Fails fast on a null node before the cast.
    node.getClass();
    this.value = ((AnimationFloatState)node).value;
  }

  @Override
  public final TimedNode copyNow() {
    return copyWithTimestamp(Snapshots.current().id());
  }

  @Override
  public final TimedNode copyWithTimestamp(long timestamp) {
    return new AnimationFloatState(this.value, timestamp);
  }
}
