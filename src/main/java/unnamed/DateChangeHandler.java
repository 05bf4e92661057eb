package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The calendar toggle of History's month/day row: shows or hides the day chart. */
public final class DateChangeHandler implements Function1 {
    private final MutableState expanded;

    public DateChangeHandler(ScrollTarget navigator, MutableState expanded, int kind) {
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object value) {
        expanded.setValue(!(Boolean) expanded.getValue());
        return Unit.INSTANCE;
    }
}
