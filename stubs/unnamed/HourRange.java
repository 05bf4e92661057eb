// Stand-in for kotlin's Triple as the Java files read it (fields first, second, third).
package unnamed;

public final class HourRange {
    public final Object first;
    public final Object second;
    public final Object third;

    public HourRange(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
