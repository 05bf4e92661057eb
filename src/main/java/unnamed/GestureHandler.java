/*
 * Implementers supply onEvent; onAttach defaults to nothing, getTarget to null.
 */
package unnamed;

public interface GestureHandler {
    default void onAttach(Reporter focusReporter) {}
    
    default PointerTarget getTarget() {
        return null;
    }
    
    void onEvent(GestureEvent event);
}
