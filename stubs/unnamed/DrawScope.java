// Stand-in for Compose's DrawScope over android.graphics.Canvas: the size and filled rectangles.
package unnamed;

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

    public void drawRect(int color, float left, float top, float right, float bottom) {
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
