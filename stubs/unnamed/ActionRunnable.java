// Stand-in for kotlin's Function0 as the UI files use it (callbacks, effects, default factories).
package unnamed;

public interface ActionRunnable {
    Object invoke();
}
