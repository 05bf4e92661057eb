// Stand-in for androidx's LifecycleOwner.
package unnamed;

public interface LifecycleSource {
    ComposeActivity getLifecycle();
}
