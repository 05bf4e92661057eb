/*
 * An iterable view of one group in a slot table, fixed to the table version seen when it was made.
 */
package unnamed;

import java.util.Iterator;

public final class SlotRange implements GroupView, Iterable, MappedMarker {
    public final SlotStorage table;
    public final int start;
    public final int expectedModCount;

    public SlotRange(SlotStorage table, int start, int expectedModCount) {
        this.table = table;
        this.start = start;
        this.expectedModCount = expectedModCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SlotRange) {
            SlotRange that = (SlotRange) other;
            return that.start == start && that.expectedModCount == expectedModCount && that.table == table;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Leaves out expectedModCount, which still agrees with equals.
        return table.hashCode() * 31 + start;
    }

    @Override
    public final Iterator iterator() {
        // A changed version fails first. Iteration then runs from start + 1 to start +
        // groups[start * 5 + 3]; with five ints per group, start 2 and groups[13] equal to 4 give
        // 3 and 6.
        if (table.version != expectedModCount) {
            SlotErrors.throwConcurrentModification();
        }
        table.validateRead(start);
        return new SlotGroupIterator(table, start + 1, start + table.groups[start * 5 + 3]);
    }
}
