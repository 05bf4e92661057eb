/*
 * Layout node that measures its child with constraints loosened according to orientation and
 * fillMaxSize. It then coerces the child's size back into the incoming constraints. Placement is
 * left to PlacementAction.
 */
package unnamed;

public final class WrapContentModifier extends Node implements LayoutModifierNode {
    public Function2 content;
    public boolean fillMaxSize;
    public Orientation orientation;

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // Minimum width is kept only for Vertical, and minimum height only for Horizontal; the
        // other minimum drops to 0.
        int minWidth = this.orientation != Orientation.Vertical ? 0 : Constraints.getMinWidth(constraints);
        int minHeight = this.orientation == Orientation.Horizontal ? Constraints.getMinHeight(constraints) : 0;
        // With fillMaxSize, a non-Vertical orientation makes the max width unbounded and a
        // non-Horizontal one makes the max height unbounded. For example, Horizontal with incoming
        // 100x50 measures at width 0..MAX and height minHeight..50.
        Placeable placeable = measurable.measure(ConstraintsFactory.create(minWidth,
                this.orientation != Orientation.Vertical && fillMaxSize ? Integer.MAX_VALUE : Constraints.getMaxWidth(constraints), minHeight,
                this.orientation == Orientation.Horizontal || !fillMaxSize ? Constraints.getMaxHeight(constraints) : Integer.MAX_VALUE));
        // A child measured 300 wide under a max of 100 reports 100, so the node stays within its
        // constraints.
        int width = MathUtils.coerceIn(placeable.width, Constraints.getMinWidth(constraints), Constraints.getMaxWidth(constraints));
        int height = MathUtils.coerceIn(placeable.height, Constraints.getMinHeight(constraints), Constraints.getMaxHeight(constraints));
        PlacementAction placement = new PlacementAction(this, width, placeable, height, scope);
        return scope.layout(width, height, Alignment.EMPTY, placement);
    }
}
