/*
 * Layout modifier for horizontally scrolling text. It measures the content with unbounded width
 * whenever its intrinsic width does not fit, then reports a width clipped to the incoming maximum.
 * PlacementLambda receives the placeable and that width to do the placement. Equality and hashing
 * cover all four constructor values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalScrollLayoutModifier implements LayoutModifier {
    public final ScrollerPosition scrollerPosition;
    public final int cursorOffset;
    public final TransformedText transformedText;
    public final Function0 textLayoutResultProvider;

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        long original;
        // Compares the maximum intrinsic width at the max height with the max width. With a max
        // width of 200, an intrinsic 150 keeps the constraints, while an intrinsic 300 takes the
        // unbounded branch.
        if (measurable.maxIntrinsicWidth(Constraints.getMaxHeight(constraints)) < Constraints.getMaxWidth(constraints)) {
            original = constraints;
        } else {
            // content wider than allowed: measure it with an unbounded width
            original = constraints;
            // The original constraints are kept in original, because the reported width is still
            // clipped to them.
            constraints = Constraints.copy(original, 0, Integer.MAX_VALUE, 0, 0, 13);
        }

        Placeable placeable = measurable.measure(constraints);
        // A placeable 300 wide with a max width of 200 reports 200, so the layout never exceeds
        // the caller's limit even though the content may.
        int width = Math.min(placeable.width, Constraints.getMaxWidth(original));
        int height = placeable.height;
        PlacementLambda placement = new PlacementLambda(this, scope, placeable, width, 1);
        return scope.layout(width, height, Alignment.EMPTY, placement);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HorizontalScrollLayoutModifier) {
                HorizontalScrollLayoutModifier that = (HorizontalScrollLayoutModifier) other;
                // scrollerPosition is compared by identity, while the other three fields use
                // equals.
                if (this.scrollerPosition != that.scrollerPosition) {
                    return false;
                }

                if (this.cursorOffset == that.cursorOffset && this.transformedText.equals(that.transformedText)
                        && Intrinsics.areEqual(this.textLayoutResultProvider, that.textLayoutResultProvider)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "HorizontalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }

    @Override
    public int hashCode() {
        // The four fields are folded with multiplier 31 in the same order equals checks them, so
        // equal instances hash equally.
        return this.textLayoutResultProvider.hashCode() + (this.transformedText.hashCode() + HashMath.combine(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31;
    }

    public HorizontalScrollLayoutModifier(ScrollerPosition scrollerPosition, int cursorOffset, TransformedText transformedText, Function0 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }
}
