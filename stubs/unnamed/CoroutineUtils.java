// Stand-in for lifecycle-runtime's LifecycleOwner.lifecycleScope (activities and services), and for
// Compose's LazyColumn (a vertical LinearLayout with every item; the arrangement's spacing is not applied).
package unnamed;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineUtils {
    public static CoroutineScope getLifecycleScope(ComponentActivity activity) {
        return activity.lifecycleScope;
    }

    public static CoroutineScope getLifecycleScope(LifecycleService service) {
        return service.getLifecycleScope();
    }

    public static void lazyColumn(Modifier modifier, Object state, PaddingValues contentPadding, SpacedArrangement arrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object overscroll, Function1 content, Composer composer, int changed, int defaults) {
        LazyListScope scope = new LazyListScope();
        content.invoke(scope);
        // The column never scrolls, and contentPadding, state and scroll flags are ignored, unlike
        // LazyColumn.
        LinearLayout column = composer.push(new LinearLayout(composer.root.getContext()));
        column.setOrientation(LinearLayout.VERTICAL);
        for (ComposableLambda3 item : scope.items) {
            item.invoke(null, composer, 0);
        }
        composer.pop();
    }
}
