// Stand-in for Compose's SolidColor brush.
package unnamed;

public final class SolidColor {
    final long color;

    public SolidColor(long color) {
        this.color = color;
    }
}
