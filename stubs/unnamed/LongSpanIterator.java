// Stand-in for kotlin's LongProgressionIterator: hasMore while values are left.
package unnamed;

import java.util.Iterator;

public final class LongSpanIterator implements Iterator<Long> {
    private final long last;
    private long next;
    public boolean hasMore;

    LongSpanIterator(long first, long last) {
        this.next = first;
        this.last = last;
        this.hasMore = first <= last;
    }

    public long nextLong() {
        long value = next++;
        hasMore = value < last;
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Long next() {
        return nextLong();
    }
}
