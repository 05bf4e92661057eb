// Stand-in for Compose's painterResource.
package unnamed;

public final class ComposeResources {
    public static Painter painter(int id, Composer composer) {
        return new Painter(id);
    }
}
