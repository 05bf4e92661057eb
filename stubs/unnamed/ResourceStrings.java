// Stand-in for Compose's stringResource.
package unnamed;

public final class ResourceStrings {
    public static String stringResource(int id, Composer composer) {
        return composer.root.getContext().getString(id);
    }
}
