// Stand-in for Compose's SolidColor brush.
package unnamed;

public final class SolidBrush {
    final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}
