// Stand-in for Compose's AnimatedContentScope, the receiver of AnimatedContent's content.
package unnamed;

public final class AnimatedScope {
    public static final AnimatedScope INSTANCE = new AnimatedScope();
}
