// Stand-in for Compose's BoxWithConstraintsScope: the density and the constraints the content gets.
package unnamed;

public final class BoxWithConstraintsScope {
    public final Density density;
    public final long constraints;

    public BoxWithConstraintsScope(Density density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }
}
