/*
 * Creates NodeImpl instances with no tracked node and resets them by untracking any linked node,
 * then clearing the link.
 */
package unnamed;

final class PooledNodeFactory extends NodeElement {

    @Override
    public final Node createNode() {
        NodeImpl node = new NodeImpl();
        node.tracked = null;
        return node;
    }

    @Override
    public final void resetNode(Node node) {
        NodeImpl impl = (NodeImpl) node;
        TrackedNode trackedNode = impl.tracked;
        // Untracking runs only for a linked node, so resetting a fresh node just clears the field.
        if (trackedNode != null) {
            impl.untrack(trackedNode);
        }
        impl.tracked = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PooledNodeFactory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash agrees with equals, which treats every instance as equal.
        return 0;
    }

    public PooledNodeFactory() {}
}
