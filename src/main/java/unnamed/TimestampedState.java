/*
 * Node holding a timestamp that pushes each changed value to channel and ignores an equal one. The
 * channel is invoked before value is updated, so during that call the node still holds the old
 * value.
 */
package unnamed;

public final class TimestampedState extends Node implements Timestamped {
    public FlowCollector channel;
    public long value;

    @Override
    public final boolean isOpaque() {
        return true;
    }

    @Override
    public final void setValue(long value) {
        if (!TimestampValue.equalsImpl(this.value, value)) {
            channel.invoke(new TimestampValue(value));
            this.value = value;
        }

    }

}
