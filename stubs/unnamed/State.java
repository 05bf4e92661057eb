// Stand-in for Compose's State: a value that composition reads.
package unnamed;

public class State {
    private volatile Object stored;

    State(Object value) {
        this.stored = value;
    }

    void set(Object value) {
        stored = value;
    }

    public Object getValue() {
        return stored;
    }
}
