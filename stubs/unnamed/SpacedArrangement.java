// Stand-in for Compose's Arrangement.spacedBy(space, alignment).
package unnamed;

public final class SpacedArrangement {
    final float space;

    public SpacedArrangement(float space, boolean rtlMirror, SharedLambda alignment) {
        this.space = space;
    }
}
