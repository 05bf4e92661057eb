package unnamed;

public final class WeightedBox extends UiNode implements MeasuringNode {
    public float weight;
    public boolean fill;

    @Override
    public final LayoutResult measure(LayoutScope measureScope, MeasurableChild measurable, long j) {
        ConstraintSize placeable = measurable.measure(j);

        int i = placeable.width;
        int i2 = placeable.height;
        PlaceAction placeAction = new PlaceAction(8, this, placeable);
        return measureScope.layout(i, i2, Alignments.NONE, placeAction);
    }

    @Override
    public final boolean isScrollable() {
        return false;
    }
}
