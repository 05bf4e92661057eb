// Stand-in for Compose's Painter, as painterResource gives it: a drawable resource.
package unnamed;

public final class Painter {
    final int id;

    Painter(int id) {
        this.id = id;
    }
}
