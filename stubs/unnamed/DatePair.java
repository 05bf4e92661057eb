// Stand-in for kotlin's Pair.
package unnamed;

public final class DatePair {
    public final Object first;
    public final Object second;

    public DatePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
