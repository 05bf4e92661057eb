// Stand-in for Compose's painterResource.
package unnamed;

public final class ComposeResources {
    public static IconPainter painter(int id, Composer composer) {
        return new IconPainter(id);
    }
}
