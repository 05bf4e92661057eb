// Stand-in for Compose's MutableLongState: setting a new value composes the content again.
package unnamed;

public final class MutableLongState {
    private final MutableState state;

    public MutableLongState(long value) {
        state = StateHelpers.mutableStateOf(value);
    }

    public long getLongValue() {
        return (Long) state.getValue();
    }

    public void setLongValue(long value) {
        state.setValue(value);
    }
}
