/*
 * Two-argument function that casts its inputs to a DrawScope and a Float fraction and passes them,
 * with its segments, to Hooks.measureSegments. Mode 0 passes false as the flag and any other mode
 * passes true.
 */
package unnamed;

public final class SegmentEvaluator implements Function2 {
    public final int mode;
    public final Segment[] segments;

    public SegmentEvaluator(Segment[] segments, int mode) {
        this.mode = mode;
        this.segments = segments;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Segment[] segments = this.segments;
        DrawScope drawScope = (DrawScope)p1;
        float fraction = (Float)p2;
        switch (mode) {
            case 0:
                return Hooks.measureSegments(drawScope, false, segments, fraction);

            default:
                return Hooks.measureSegments(drawScope, true, segments, fraction);
        }
    }
}
