// Stand-in for Compose's RoundedCornerShape.
package unnamed;

public final class RoundedCornerShape {
    final float radius;

    public RoundedCornerShape(float radius) {
        this.radius = radius;
    }
}
