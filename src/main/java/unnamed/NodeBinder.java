package unnamed;

public final class NodeBinder implements Action2 {
    public final int mode;
    public final BindingHolder binding;

    public NodeBinder(BindingHolder binding0, int mode) {
        this.mode = mode;
        this.binding = binding0;
    }

    /**
     * Mode 0 attaches a binding node, mode 1 sets its listener, and any other mode installs a
     * measure action.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int Mode = this.mode;
        Unit unit = Unit.INSTANCE;
        BindingHolder Binding = this.binding;
        switch (Mode) {
            case 0: {
                BindingConfig Config = Binding.config;

                Job2 nodeCoordinator = (Job2) arg0;
                BindingHolder Binding1 = (BindingHolder) arg1;

                BindingNode Node = nodeCoordinator.binding;
                // The coordinator's existing node is reused. A new one is created with this
                // binding's config only when none exists.
                if (Node == null) {
                    Node = new BindingNode(nodeCoordinator, Config);
                    nodeCoordinator.binding = Node;
                }

                Binding.node = Node;

                Binding.requireNode().reset();
                BindingNode Node1 = Binding.requireNode();

                // Only a config change triggers a refresh and remeasure. If the config is
                // identical, the layout stays as it is.
                if (Node1.config != Config) {
                    Node1.config = Config;
                    Node1.refresh(false);
                    Job2.requestRemeasure(Node1.owner, false, 7);
                }
                break;
            }
            case 1: {
                Job2 nodeCoordinator = (Job2) arg0;
                Listener Candidate = (Listener) arg1;
                Binding.requireNode().listener = Candidate;
                break;
            }
            default: {
                Job2 nodeCoordinator = (Job2) arg0;
                Action2 Block = (Action2) arg1;
                BindingNode Node = Binding.requireNode();
                String name = Node.name;
                // The block is wrapped together with the node and its current name. A later rename
                // does not affect this action.
                nodeCoordinator.setMeasureAction(new BindingAction(Node, Block, name));
                break;
            }
        }
        return unit;
    }
}
