// Stand-in for Compose's DrawScope over android.graphics.Canvas: the size, density, draw context,
// lines, paths and rounded rectangles.
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class DrawScope {
    public final Canvas canvas;
    public final float width;
    public final float height;

    DrawScope(Canvas canvas, float width, float height) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
    }


    private DrawContext drawContext;

    public float toPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public float textUnitToPx(long sp) {
        // The unit type in the high bits is ignored, so an em value converts as if it were sp,
        // where Compose accepts only sp.
        return Float.intBitsToFloat((int) sp) * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /** The size as two floats packed (width in the high 32 bits). */
    public long getSize() {
        return pack(width, height);
    }

    public DrawContext getDrawContext() {
        if (drawContext == null) {
            drawContext = new DrawContext(canvas, getSize());
        }
        return drawContext;
    }

    public static void drawLine(DrawScope scope, long color, long start, long end, float strokeWidth, PathEffect effect, int mask) {
        Paint paint = paint(color);
        paint.setStrokeWidth(strokeWidth);
        if (effect != null) {
            paint.setPathEffect(effect.effect);
        }
        scope.canvas.drawLine(x(start), y(start), x(end), y(end), paint);
    }

    public static void drawPath(DrawScope scope, PathBuilder path, long color, Object style, int mask) {
        // style is ignored: the path is always filled, even where Compose would stroke it.
        scope.canvas.drawPath(path.path, paint(color));
    }

    public static void drawRoundRect(DrawScope scope, long color, long topLeft, long size, long corner, int mask) {
        scope.canvas.drawRoundRect(x(topLeft), y(topLeft), x(topLeft) + x(size), y(topLeft) + y(size), x(corner), y(corner), paint(color));
    }

    private static Paint paint(long color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.toArgb(color));
        return paint;
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
