// Stand-in for Compose's Alignment.Start and Alignment.CenterVertically (not kept by the views).
package unnamed;

public final class Alignment {
    public static final Object Start = new Object();
    public static final VerticalAlignment CenterVertically = new VerticalAlignment();
}
