/*
 * Hands out reusable PoolEntry slots under the pool's lock and tracks how many are in use. acquire
 * scans round-robin from nextIndex for an entry that accepts tryAcquire, creating entries in empty
 * slots as it goes. release detaches an entry and, after leaving the lock, resumes each non-null
 * continuation that detach returns. Subclasses supply the array and the entries, and an optional
 * counter flow, created on first request, follows the in-use count.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectPool {

    public PoolEntry[] pool;
    public int size;
    public int nextIndex;
    public SubscriptionCountFlow events;

    public abstract PoolEntry[] createArray();

    public abstract PoolEntry createItem();

    public final SubscriptionCountFlow getEvents() {
        SubscriptionCountFlow events;
        synchronized (this) {
            events = this.events;
            if (events == null) {
                // The new flow is seeded with the current size, so it starts from the live count
                // and afterwards moves by plus or minus one.
                events = new SubscriptionCountFlow(1, Integer.MAX_VALUE, OverflowPolicy.DROP_OLDEST);
                events.tryEmit(size);
                this.events = events;
            }
        }
        return events;
    }

    public final PoolEntry acquire() {
        PoolEntry poolEntry;
        SubscriptionCountFlow events;
        synchronized (this) {
            PoolEntry[] entries = pool;
            if (entries == null) {
                entries = createArray();
                pool = entries;
            } else if (size >= entries.length) {
                entries = Arrays.copyOf(entries, entries.length * 2);
                pool = entries;
            }
            int n = nextIndex;
            do {
                poolEntry = entries[n];
                if (poolEntry == null) {
                    poolEntry = createItem();
                    entries[n] = poolEntry;
                }
                if (++n >= entries.length) {
                    n = 0;
                }
            } while (!poolEntry.tryAcquire(this));
            nextIndex = n;
            ++size;
            events = this.events;
        }
        if (events != null) {
            events.increment(1);
        }
        return poolEntry;
    }

    public final void release(PoolEntry poolEntry) {
        SubscriptionCountFlow events;
        ContinuationParent[] continuations;
        synchronized (this) {
            int remaining = --size;
            events = this.events;
            // Once no entry is in use, the next scan restarts at slot 0.
            if (remaining == 0) {
                nextIndex = 0;
            }
            continuations = poolEntry.detach(this);
        }
        // Continuations are resumed outside the lock.
        int length = continuations.length;
        for (int i = 0; i < length; i++) {
            ContinuationParent continuation = continuations[i];
            if (continuation != null) {
                continuation.resume(UnitValue.INSTANCE);
            }
        }
        if (events != null) {
            events.increment(-1);
        }
    }
}
