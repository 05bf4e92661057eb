// Stand-in for Compose's State: a value that composition reads.
package unnamed;

public class StateValueHolder {
    private volatile Object stored;

    StateValueHolder(Object value) {
        this.stored = value;
    }

    void set(Object value) {
        stored = value;
    }

    public Object getValue() {
        return stored;
    }
}
