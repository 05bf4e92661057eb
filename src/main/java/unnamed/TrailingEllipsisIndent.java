/*
 * Leading-margin span that reserves no margin and draws nothing. On the last line of a layout,
 * when that line is ellipsized, it translates the canvas along x by the line's start plus its
 * width. Without a layout or paint it does nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class TrailingEllipsisIndent implements LeadingMarginSpan {

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout != null && paint != null) {
            int line = layout.getLineForOffset(start);
            if (line == layout.getLineCount() - 1) {
                // Shift the ellipsized last line so its content stays in view
                if (layout.getEllipsisCount(line) > 0) {
                    float lineStart = TextLayoutKt.getLineStart(layout, line, paint);
                    float offset = TextLayoutKt.getLineWidth(layout, line, paint) + lineStart;
                    // A zero offset skips the translate. Example: a start of 10 and a width of 90
                    // move the canvas by 100.
                    if (offset == 0.0F) {
                        return;
                    }

                    canvas.getClass();
                    // The translation is not undone here, so it stays in effect for whatever the
                    // canvas draws next.
                    canvas.translate(offset, 0.0F);

                }
            }
        }

    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }
}
