// Stand-in for Compose's MeasurePolicy: which way the node's LinearLayout lays its children out.
package unnamed;

public final class MeasurePolicy {
    final int orientation;

    MeasurePolicy(int orientation) {
        this.orientation = orientation;
    }
}
