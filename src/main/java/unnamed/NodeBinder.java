/*
 * Performs one of three binding steps on a LayoutNode, picked by the mode fixed at construction.
 * Mode 0 attaches a BindingNode carrying the holder's config. Mode 1 stores a Listener on that
 * node. Any other mode installs a measure action that wraps the passed block. Every mode returns
 * Unit.
 */
package unnamed;

public final class NodeBinder implements Action2 {
    public final int mode;
    public final BindingHolder binding;

    public NodeBinder(BindingHolder binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Unit unit = Unit.INSTANCE;
        BindingHolder binding = this.binding;
        switch (this.mode) {
            case 0: {
                BindingConfig config = binding.config;

                LayoutNode nodeCoordinator = (LayoutNode) arg0;
                BindingHolder holder = (BindingHolder) arg1;

                // The BindingNode cached on the layout node is reused, so a node is created and
                // cached only on the first bind of that layout node.
                BindingNode node = nodeCoordinator.binding;
                if (node == null) {
                    node = new BindingNode(nodeCoordinator, config);
                    nodeCoordinator.binding = node;
                }

                binding.node = node;

                binding.requireNode().reset();
                BindingNode current = binding.requireNode();

                // Config is compared by reference, and only a different object triggers the
                // refresh and the remeasure request, so rebinding the same config skips both.
                if (current.config != config) {
                    current.config = config;
                    current.refresh(false);
                    LayoutNode.requestRemeasure(current.owner, false, 7);
                }
                break;
            }
            case 1: {
                LayoutNode nodeCoordinator = (LayoutNode) arg0;
                Listener listener = (Listener) arg1;
                binding.requireNode().listener = listener;
                break;
            }
            default: {
                LayoutNode nodeCoordinator = (LayoutNode) arg0;
                Action2 block = (Action2) arg1;
                BindingNode node = binding.requireNode();
                String name = node.name;
                nodeCoordinator.setMeasureAction(new BindingAction(node, block, name));
                break;
            }
        }
        return unit;
    }
}
