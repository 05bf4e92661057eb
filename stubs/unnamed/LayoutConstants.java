// Stand-in for Compose's Alignment.Start and Alignment.CenterVertically (not kept by the views).
package unnamed;

public final class LayoutConstants {
    public static final Object columnAlignment = new Object();
    public static final VerticalAlignment rowAlignment = new VerticalAlignment();
}
