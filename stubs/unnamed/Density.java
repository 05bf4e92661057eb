// Stand-in for Compose's Density: dp and sp to px and back with the display's density.
package unnamed;

public final class Density {
    final float density;

    public Density(float density) {
        this.density = density;
    }

    public float toDp(int px) {
        return px / density;
    }

    public float toPx(float dp) {
        return dp * density;
    }
}
