// Stand-in for the Material icons of History's segmented rows (the calendar toggle, app list, hour
// list), as drawables of the app.
package unnamed;

import com.caltarel.trafficlight.R;

public final class SegmentIcons {
    public static final Painter toggleIcon = new Painter(R.drawable.calendar_month);
    public static final Painter appListIcon = new Painter(R.drawable.app_badging);
    public static final Painter hourListIcon = new Painter(R.drawable.clock);
}
