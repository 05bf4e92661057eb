/*
 * Timed node holding an int count. Copies keep the count and differ only in time, and copyNow
 * stamps the current TimeSource time.
 */
package unnamed;

public final class CounterSnapshot extends TimedNode {
    public int count;

    public CounterSnapshot(int count, long time) {
        super(time);
        this.count = count;
    }

    @Override
    public final TimedNode copyAt(long time) {
        return new CounterSnapshot(count, time);
    }

    @Override
    public final void copyFrom(TimedNode source) {
        // Rejects a null source, and the cast below needs a CounterSnapshot; only count is copied,
        // not the time.
        source.getClass();
        count = ((CounterSnapshot)source).count;
    }

    @Override
    public final TimedNode copyNow() {
        return copyAt(TimeSource.instance().now());
    }
}
