// Stand-in for a Material3 Scaffold: a vertical LinearLayout with the title, the content (taking
// the room left) and the bottom bar; the other slots are not shown.
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ScaffoldLayout {
    public static void Layout(Object modifier, ComposableLambda2 title, ComposableLambda2 navigationIcon, ComposableLambda2 actions, ComposableLambda2 bottomBar, int style, long containerColor, long contentColor, Object insets, ComposableLambda3 content, Composer composer, int changed, int defaults) {
        LinearLayout scaffold = composer.push(new LinearLayout(composer.root.getContext()));
        scaffold.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            title.invoke(composer, 0);
        }
        composer.push(new FrameLayout(scaffold.getContext())).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1F));
        content.invoke(null, composer, 0);
        composer.pop();
        if (bottomBar != null) {
            bottomBar.invoke(composer, 0);
        }
        composer.pop();
    }
}
