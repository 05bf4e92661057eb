// Stand-in for Compose's Painter, as painterResource gives it: a drawable resource.
package unnamed;

public final class IconPainter {
    final int id;

    IconPainter(int id) {
        this.id = id;
    }
}
