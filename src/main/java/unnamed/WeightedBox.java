/*
 * Layout node that measures its single child with the incoming constraints unchanged and reports
 * exactly the child's width and height, placing it through a PlaceAction.
 */
package unnamed;

public final class WeightedBox extends UiNode implements MeasuringNode {
    public float weight;
    public boolean fill;

    @Override
    public final LayoutResult measure(LayoutScope measureScope, MeasurableChild measurable, long constraints) {
        ConstraintSize placeable = measurable.measure(constraints);

        int width = placeable.width;
        int height = placeable.height;
        PlaceAction placeAction = new PlaceAction(8, this, placeable);
        return measureScope.layout(width, height, Alignments.NONE, placeAction);
    }

    @Override
    public final boolean isScrollable() {
        return false;
    }
}
