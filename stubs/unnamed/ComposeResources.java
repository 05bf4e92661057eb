// Stand-in for Compose's painterResource.
package unnamed;

public final class ComposeResources {
    public static Painter painterResource(int id, Composer composer) {
        return new Painter(id);
    }
}
