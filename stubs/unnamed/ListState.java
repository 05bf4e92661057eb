// Stand-in for Compose's BoxWithConstraintsScope: the density and the constraints the content gets.
package unnamed;

public final class ListState {
    public final Density density;
    public final long constraints;

    public ListState(Density density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }
}
