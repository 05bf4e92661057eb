package unnamed;

/**
 * A property handle and runnable action that also exposes its current value.
 */
public interface ReadableValue extends PropertyHandle, ActionRunnable {
   Object get();
}
