package unnamed;

import kotlin.Unit;

/** The calendar toggle of History's month/day row: shows or hides the day chart. */
public final class DateChangeHandler implements ValueFunction {
    private final ObservedState expanded;

    public DateChangeHandler(ScrollTarget navigator, ObservedState expanded, int kind) {
        this.expanded = expanded;
    }

    @Override
    public Object apply(Object value) {
        expanded.setValue(!(Boolean) expanded.getValue());
        return Unit.INSTANCE;
    }
}
