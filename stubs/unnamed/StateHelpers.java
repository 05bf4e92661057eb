// Stand-in for Compose's mutableStateOf.
package unnamed;

public final class StateHelpers {
    public static ObservedState newMutableState(Object initial) {
        return new ObservedState(initial);
    }
}
