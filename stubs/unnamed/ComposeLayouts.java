// Stand-in for Compose's Column, Row, horizontalScroll, SegmentedButton, ListItem and Canvas: a
// vertical or horizontal LinearLayout, a HorizontalScrollView, a selectable TextView, a clickable
// pair of TextViews and a View whose onDraw runs the draw lambda on a DrawScope.
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeLayouts {
    public static void column(Composer composer, Function0 content) {
        linear(composer, LinearLayout.VERTICAL, content);
    }

    public static void row(Composer composer, Function0 content) {
        linear(composer, LinearLayout.HORIZONTAL, content);
    }

    public static void horizontalScroll(Composer composer, Function0 content) {
        // HorizontalScrollView throws on a second direct child, so content may add only one view,
        // unlike Compose's horizontalScroll modifier.
        composer.push(new HorizontalScrollView(composer.root.getContext()));
        content.invoke();
        composer.pop();
    }

    private static void linear(Composer composer, int orientation, Function0 content) {
        LinearLayout layout = composer.push(new LinearLayout(composer.root.getContext()));
        layout.setOrientation(orientation);
        content.invoke();
        composer.pop();
    }

    public static void segment(boolean selected, String label, boolean enabled, Function0 onClick, Composer composer) {
        TextView view = composer.add(new TextView(composer.root.getContext()));
        view.setText(label);
        view.setSelected(selected);
        view.setEnabled(enabled);
        // Fixed padding in pixels, where Material3's SegmentedButton sizes from dp tokens.
        view.setPadding(24, 8, 24, 8);
        view.setOnClickListener(v -> onClick.invoke());
    }

    public static void listItem(String headline, String supporting, Function0 onClick, Composer composer) {
        LinearLayout item = composer.push(new LinearLayout(composer.root.getContext()));
        item.setOrientation(LinearLayout.VERTICAL);
        item.setOnClickListener(v -> onClick.invoke());
        composer.add(new TextView(item.getContext())).setText(headline);
        composer.add(new TextView(item.getContext())).setText(supporting);
        composer.pop();
    }

    /** onTap gets the tap's x as a fraction of the width. */
    public static void canvas(int widthPx, int heightPx, Function1<DrawScope, ?> onDraw, Function1<Float, ?> onTap, Composer composer) {
        ViewGroup.LayoutParams params = composer.add(new CanvasView(composer.root.getContext(), onDraw, onTap)).getLayoutParams();
        params.width = widthPx;
        params.height = heightPx;
    }

    @SuppressLint("ViewConstructor")
    static final class CanvasView extends View {
        private final Function1<DrawScope, ?> onDraw;
        private final Function1<Float, ?> onTap;

        CanvasView(Context context, Function1<DrawScope, ?> onDraw, Function1<Float, ?> onTap) {
            super(context);
            this.onDraw = onDraw;
            this.onTap = onTap;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            onDraw.invoke(new DrawScope(canvas, getWidth(), getHeight()));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
                onTap.invoke(event.getX() / getWidth());
            }
            return true;
        }
    }
}
