// Stand-in for Material3's Button: a clickable horizontal LinearLayout around its content.
package unnamed;

import android.widget.LinearLayout;
import kotlin.jvm.functions.Function0;

public final class ButtonKt {
    /**
     * Ignores shape, colours, border and padding, which Material3's Button applies.
     */
    public static void Button(Function0 onClick, Modifier modifier, boolean disabled, RoundedCornerShape shape, Object colors, Object border, Object contentPadding, ComposableLambda content, Composer composer, int changed, int defaults) {
        LinearLayout button = composer.push(new LinearLayout(composer.root.getContext()));
        button.setOnClickListener(view -> onClick.invoke());
        content.invoke(null, composer, 0);
        composer.pop();
    }
}
