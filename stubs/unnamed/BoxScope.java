// Stand-in for Compose's BoxScope, the receiver of a Box's (or AnimatedVisibility's) content.
package unnamed;

public final class BoxScope {
    public static final BoxScope INSTANCE = new BoxScope();
}
