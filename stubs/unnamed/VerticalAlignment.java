// Stand-in for Compose's Alignment.Vertical (not kept by the stand-in's views).
package unnamed;

public final class VerticalAlignment {
}
