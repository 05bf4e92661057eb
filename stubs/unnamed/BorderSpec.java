// Stand-in for Compose's BorderStroke.
package unnamed;

public final class BorderSpec {
    final float width;
    final SolidBrush brush;
    final CornerShape shape;

    public BorderSpec(float width, SolidBrush brush, CornerShape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
