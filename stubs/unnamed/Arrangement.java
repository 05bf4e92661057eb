// Stand-in for Compose's Arrangement.Top.
package unnamed;

public final class Arrangement {
    /** Compose's Arrangement.Top (not kept by the stand-in's views). */
    public static final Object Top = new Object();
}
