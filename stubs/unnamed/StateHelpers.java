// Stand-in for Compose's mutableStateOf.
package unnamed;

public final class StateHelpers {
    public static MutableState mutableStateOf(Object initial) {
        return new MutableState(initial);
    }
}
