// Stand-in for androidx's LifecycleOwner.
package unnamed;

public interface LifecycleOwner {
    ComponentActivity getLifecycle();
}
