/*
 * Single operation that launches a named callback with a continuation and returns an Object.
 */
package unnamed;

public interface ScopedAction {
   Object launch(String name, Invokable callback, Continuation3 continuation);
}
