/*
 * Adapts android.graphics.PathMeasure to copy the stretch between two distances into a
 * PathWrapper's path.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureWrapper {
    public final PathMeasure pathMeasure;

    public final boolean extractSegment(float startDistance, float stopDistance, PathWrapper destination) {
        // The parameter is already a PathWrapper, so this test fails only for null, which throws.
        if (!(destination instanceof PathWrapper)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        } else {
            // Starts the copied segment with a moveTo; the result is false when the segment is
            // empty.
            return this.pathMeasure.getSegment(startDistance, stopDistance, destination.path, true);
        }
    }

    public PathMeasureWrapper(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }
}
