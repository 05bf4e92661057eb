/*
 * Turns each incoming float into a running difference: it subtracts the value from the shared
 * MutableFloat offset, stores the result back into offset and forwards the new offset to the
 * delegate. Both switch branches do the same work, so index does not change the result.
 */
package unnamed;

public final class DeltaSubtractor implements FlowCollector {
    public final int index;
    public final FlowCollector delegate;
    public final MutableFloat offset;

    public DeltaSubtractor(MutableFloat offset, FlowCollector delegate, int index) {
        this.index = index;
        this.offset = offset;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object value) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        FlowCollector delegate = this.delegate;
        MutableFloat offset = this.offset;
        float vel = (Float) value;

        switch (index) {

            default:
                // Example: offset 10 and incoming 3 leave offset at 7 and send 7 to the delegate;
                // a later 2 leaves 5.
                vel = offset.value -= vel;
                delegate.invoke(vel);

                return unit;

            case 0:
                vel = offset.value -= vel;
                delegate.invoke(vel);

        }

        return unit;
    }

}
