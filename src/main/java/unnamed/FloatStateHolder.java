/*
 * Holds animation state for a float value: the current value lives in a snapshot mutable state
 * seeded with startValue, and targetAnimation runs from startValue to endValue under the given
 * spec.
 */
package unnamed;

public final class FloatStateHolder implements ReadableValue {
    public boolean finished;
    public boolean startOnNextFrame;
    public long playTimeOffset;
    public final AnimationGroup animation;
    public Float startValue;
    public Float endValue;
    public final MutableValueState valueState;
    public TargetAnimation targetAnimation;

    public FloatStateHolder(AnimationGroup animation, Float startValue, Float endValue, AnimSpec spec) {
        this.animation = animation;
        this.startValue = startValue;
        this.endValue = endValue;
        this.valueState = SnapshotStates.mutableStateOf(startValue);
        // Built after startValue and endValue are assigned, because it reads those fields.
        this.targetAnimation = new TargetAnimation(spec, Converters.FLOAT, this.startValue, this.endValue, null);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
