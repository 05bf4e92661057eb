/*
 * Selection handler for a data plan's reset period. Kind 0 copies the plan with
 * ResetInterval.MONTH and any other kind with ResetInterval.DAY. onSelect receives the copy, then
 * onDismiss is called; the selected argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PeriodSelectHandler implements Function1 {
    public final DataPlan plan;
    public final Dismissible onDismiss;
    public final int kind;
    public final Function1 onSelect;

    @Override
    public final Object invoke(Object selected) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Dismissible onDismiss = this.onDismiss;
        Function1 onSelect = this.onSelect;
        switch (kind) {
            case 0:
                // Only the interval argument differs between the two branches; every other
                // argument is passed the same.
                onSelect.invoke(DataPlan.copy(this.plan, 0, 0L, ResetInterval.MONTH, 0, false, null, false, false, false, false, 0, false, null, null, 0L,
                        0L, null, 0L, 0, null, 67108799));
                // Dismissal follows onSelect, so the updated plan is delivered before the dialog
                // closes.
                onDismiss.dismiss(21);
                return unit;
            default:
                onSelect.invoke(DataPlan.copy(this.plan, 0, 0L, ResetInterval.DAY, 0, false, null, false, false, false, false, 0, false, null, null, 0L,
                        0L, null, 0L, 0, null, 67108799));
                onDismiss.dismiss(21);
                return unit;
        }
    }

    public PeriodSelectHandler(Function1 onSelect, DataPlan plan, Dismissible onDismiss, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.plan = plan;
        this.onDismiss = onDismiss;
    }
}
