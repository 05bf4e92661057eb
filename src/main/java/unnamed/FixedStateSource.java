/*
 * Exposes the StateStore given at construction, never reassigned, and reports itself as not
 * read-only.
 */
package unnamed;

public final class FixedStateSource implements StateHolderBase {
    public final StateStore store;

    public FixedStateSource(StateStore store) {
        this.store = store;
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final StateStore getStore() {
        return this.store;
    }
}
