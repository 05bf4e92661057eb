package unnamed;

import android.content.Context;

import com.caltarel.trafficlight.R;

/** The label of a list type in History's app list / hour list row. */
public final class LabelResolver {
    public static String label(ListType type, Context context) {
        return context.getString(type == ListType.AppList ? R.string.app_list : R.string.hour_list);
    }
}
