/*
 * A property reference stub with no receiver, owned by PropertyOwner, that returns itself as its
 * reflected callable.
 */
package unnamed;

public final class LazyStub extends PropertyRef implements PropertyAccess, PropertyInvoker {
    public LazyStub(String name, String alias) {
        super(ReceiverMarkers.noReceiver, PropertyOwner.class, name, alias, 1);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return this;
    }

    @Override
    public final void refresh() {
        // With no reflection the reflected callable is this stub, which has nothing to refresh.
        ReflectedCallable reflected = getReflected();
        // When getReflected yields this stub, refresh throws instead of delegating to another
        // LazyStub.
        if (reflected == this) {
            throw new UnsupportedOperationException("Reflection is not available for " + this);
        }
        ((LazyStub) reflected).refresh();
    }

    @Override
    public final Object invoke(Object receiver) {
        // Calling refresh first makes invoke fail with UnsupportedOperationException when the stub
        // is its own reflection. Otherwise the throw null after it raises a NullPointerException,
        // so invoke never returns a value.
        refresh();
        throw null;
    }

    @Override
    public final Object get(Object receiver) {
        throw null;
    }
}
