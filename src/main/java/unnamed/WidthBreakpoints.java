/*
 * Holds a fixed set of five width breakpoints in dp, from 0 to 1600.
 */
package unnamed;

import java.util.Set;

public abstract class WidthBreakpoints {

    public static final Set _standardBreakpoints;

    static {
        _standardBreakpoints = Sets.setOf(new DpValue[]{new DpValue(0.0f), new DpValue(600.0f), new DpValue(840.0f), new DpValue(1200.0f), new DpValue(1600.0f)});
    }
}
