package unnamed;

import kotlin.Unit;

/** The calendar toggle of History's month/day row: shows or hides the day chart. */
public final class CalendarToggle implements ValueFunction {
    private final ObservedState expanded;

    public CalendarToggle(ScrollTarget scroller, ObservedState expanded, int kind) {
        this.expanded = expanded;
    }

    @Override
    public Object apply(Object value) {
        expanded.setValue(!(Boolean) expanded.getValue());
        return Unit.INSTANCE;
    }
}
