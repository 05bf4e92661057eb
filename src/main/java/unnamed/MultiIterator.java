/*
 * Iterates over four kinds of source behind one Iterator, with the kind fixed by whichever
 * constructor is used: 0 for an IndexedCollection, 1 for an object array, 2 for another iterator
 * whose items are returned paired with their position as IndexedItem, and 3 for a RingBuffer. All
 * kinds share the index field as their cursor, and none of them supports remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;

public class MultiIterator implements Iterator, IteratorMarker {

    public final int kind;
    public final Object source;

    /**
     * For kinds 0 to 2, the position of the next item. For kind 3, the number of items still to be
     * returned, starting at the buffer's count.
     */
    public int index;

    @Override
    public final boolean hasNext() {
        boolean result = false;
        switch (kind) {
            case 0: {
                if (index < ((IndexedCollection) source).getSize()) {
                    result = true;
                }
                return result;
            }
            case 1: {
                if (index < ((Object[]) source).length) {
                    result = true;
                }
                return result;
            }
            case 2: {
                return ((Iterator) source).hasNext();
            }
            default: {
                if (index > 0) {
                    result = true;
                }
                return result;
            }
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                if (hasNext()) {
                    return ((IndexedCollection) source).get(index++);
                }
                ErrorLog.throwNoSuchElement();
                return null;
            }
            case 1: {
                try {
                    // Past the end, the index is stepped back and NoSuchElementException is thrown.
                    return ((Object[]) source)[index++];
                } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                    --index;
                    String message = arrayIndexOutOfBoundsException.getMessage();
                    throw new NoSuchElementException(message);
                }
            }
            case 2: {
                int current = index;
                index = current + 1;
                // After Integer.MAX_VALUE items the incremented index wraps to a negative value,
                // and the next call fails with an index overflow rather than pairing an item with
                // a negative position.
                if (current < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Object object = ((Iterator) source).next();
                return new IndexedItem(current, object);
            }
            default: {
                RingBuffer ringBuffer = (RingBuffer) source;
                // Reads from the front. With count 3, index 3 gives position 0, then 1, then 2,
                // after which index is 0 and hasNext returns false.
                int position = ringBuffer.count - index--;
                return ringBuffer.items[position];
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 2: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    public MultiIterator(Iterator iterator) {
        kind = 2;
        // Fails fast with a NullPointerException on a null argument, as the array constructor does
        // too.
        iterator.getClass();
        source = iterator;
    }

    public MultiIterator(IndexedCollection indexedCollection) {
        kind = 0;
        source = indexedCollection;
    }

    public MultiIterator(Object[] objectArray) {
        kind = 1;
        objectArray.getClass();
        source = objectArray;
    }

    public MultiIterator(RingBuffer ringBuffer) {
        kind = 3;
        source = ringBuffer;
        // Kind 3 starts its cursor at the count, so hasNext holds while index is above zero.
        index = ringBuffer.count;
    }
}
