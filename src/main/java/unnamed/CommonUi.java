package unnamed;

import com.caltarel.trafficlight.R;

/** The filter panel's fixed contents: the list row's header (no icon) and its two button labels. */
public final class CommonUi {
    public static final Object LIST_HEADER = null;
    public static final ComposableLambda LEFT_BUTTON_LABEL = label(R.string.reset);
    public static final ComposableLambda RIGHT_BUTTON_LABEL = label(R.string.save);

    private static ComposableLambda label(int id) {
        return new ComposableLambda(id, false, (ComposableLambda3) (scope, composer, changed) -> {
            Composer c = (Composer) composer;
            TextKt.Text(ResourceStrings.stringResource(id, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            return null;
        });
    }
}
