// Stand-in for androidx's Lifecycle.State.
package unnamed;

public enum LifecycleState {
    STARTED
}
