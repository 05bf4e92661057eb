package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The calendar toggle of History's month/day row: shows or hides the day chart. */
public final class CalendarToggle implements Function1 {
    private final MutableState expanded;

    public CalendarToggle(ScrollTarget scroller, MutableState expanded, int kind) {
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object value) {
        expanded.setValue(!(Boolean) expanded.getValue());
        return Unit.INSTANCE;
    }
}
