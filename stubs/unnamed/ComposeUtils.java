// Stand-in for activity-compose's setContent: composes the content into a FrameLayout set as the
// activity's content view, with the view and the activity as composition locals.
package unnamed;

import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public final class ComposeUtils {
    public static void setContent(ComponentActivity activity, ComposableLambda2 content) {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        Map<CompositionLocal, Object> locals = new HashMap<>();
        locals.put(ViewLocals.LocalView, root);
        locals.put(LocalLifecycleOwner.INSTANCE, activity);
        locals.put(CompositionLocals.LocalContext, activity);
        activity.composer = new Composer(root, activity.lifecycleScope, locals, content);
        Composer.active.add(activity.composer);
        activity.composer.compose();
    }
}
