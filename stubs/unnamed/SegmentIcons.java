// Stand-in for the Material icons of History's segmented rows (the calendar toggle, app list, hour
// list), as drawables of the app.
package unnamed;

import com.caltarel.trafficlight.R;

public final class SegmentIcons {
    public static final IconPainter toggleIcon = new IconPainter(R.drawable.calendar_month);
    public static final IconPainter appListIcon = new IconPainter(R.drawable.app_badging);
    public static final IconPainter hourListIcon = new IconPainter(R.drawable.clock);
}
