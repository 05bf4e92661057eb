/*
 * Creates and refreshes StateNode instances that carry the given stateKey and start from a fixed
 * packed sentinel value. Two factories are equal only when they hold the very same stateKey
 * object, so a new but identical function makes them unequal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class StateNodeFactory extends NodeFactory {
    public final Function1 stateKey;

    public StateNodeFactory(Function1 stateKey) {
        this.stateKey = stateKey;
    }

    @Override
    public final Node createNode() {
        StateNode stateNode = new StateNode();
        stateNode.channel = stateKey;
        // both 32-bit halves hold Integer.MIN_VALUE
        stateNode.value = -9223372034707292160L;
        return stateNode;
    }

    @Override
    public final void updateNode(Node node) {
        StateNode stateNode = (StateNode) node;
        stateNode.channel = stateKey;
        // Reset on reuse too, so a recycled node starts from the same sentinel as a new one.
        stateNode.value = -9223372034707292160L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateNodeFactory)) return false;

        StateNodeFactory that = (StateNodeFactory) other;
        return this.stateKey == that.stateKey;
    }

    @Override
    public final int hashCode() {
        return stateKey.hashCode();
    }
}
