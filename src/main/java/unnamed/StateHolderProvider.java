/*
 * Answers transition queries from a StateTracker. initialValue and targetValue read
 * state.segment() fresh on each call, and withSizeSpec sets the size spec on the given ContentSpec
 * in place and returns that same object.
 */
package unnamed;

public final class StateHolderProvider implements TransitionScope {
    public final StateTracker state;
    public StateObserver observer;
    public final MutableValueState sizeState;
    public final ScatterTable sizeTable;

    public StateHolderProvider(StateTracker state, StateObserver observer) {
        this.state = state;
        this.observer = observer;
        // Size starts as PackedSize(0L), and sizeTable starts empty.
        this.sizeState = SnapshotStates.mutableStateOf(new PackedSize(0L));
        this.sizeTable = new ScatterTable();
    }

    @Override
    public final ContentSpec withSizeSpec(ContentSpec spec, SizeSpec sizeSpec) {
        spec.sizeSpec = sizeSpec;
        return spec;
    }

    @Override
    public final Object initialValue() {
        return this.state.segment().initial();
    }

    @Override
    public final Object targetValue() {
        return this.state.segment().target();
    }
}
