/*
 * Passes measuring to measureBlock, which must be set before measure runs. The packed constraints
 * are wrapped in a Constraints object first.
 */
package unnamed;

public final class LayoutModifierImpl extends Node implements MeasuringNode {

    public ComposeFunction measureBlock;

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        return (MeasureResult)this.measureBlock.invoke(scope, measurable, new Constraints(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + String.valueOf(this.measureBlock) + ")";
    }
}
