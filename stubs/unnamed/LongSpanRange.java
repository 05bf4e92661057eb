// Stand-in for kotlin's LongRange (first..last, inclusive).
package unnamed;

import java.util.Iterator;

public final class LongSpanRange implements LongSpan {
    final long first;
    final long last;

    public LongSpanRange(long first, long last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Long> iterator() {
        return new LongSpanIterator(first, last);
    }
}
