/*
 * Keeps the ObservableState that StateFactory builds around a StateImpl seeded with the initial
 * int.
 */
package unnamed;

public final class StateHolder implements StateSource {
    public final ObservableState state;

    public StateHolder(int initialValue) {
        this.state = StateFactory.create(new StateImpl(initialValue));
    }
}
