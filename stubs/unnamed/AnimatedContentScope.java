// Stand-in for Compose's AnimatedContentScope, the receiver of AnimatedContent's content.
package unnamed;

public final class AnimatedContentScope {
    public static final AnimatedContentScope INSTANCE = new AnimatedContentScope();
}
