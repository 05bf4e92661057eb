/*
 * Contract for a haze node: a node filter, an order, an apply step and checks against draw
 * targets.
 */
package unnamed;

public interface HazeNode {
    boolean canApply(Node node);

    /**
     * Defaults to true, so implementers override it only to skip nodes.
     */
    default boolean shouldApply(Node node) {
        return true;
    }

    int getOrder();

    void apply(LayoutNode job, long position, DrawTarget target, int index, boolean force);

    boolean isEnabled(LayoutNode job);

    boolean contains(DrawTarget target, LayoutNode job);
}
