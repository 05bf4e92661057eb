// Stand-in for Compose's BorderStroke.
package unnamed;

public final class BorderStroke {
    final float width;
    final SolidColor brush;
    /**
     * Compose's BorderStroke has no shape.
     */
    final RoundedCornerShape shape;

    public BorderStroke(float width, SolidColor brush, RoundedCornerShape shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
