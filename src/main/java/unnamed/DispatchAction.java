/*
 * Function0 that runs one of four index-based actions chosen by actionId, holding its target as an
 * untyped Object that run casts per id. Id 0 writes a new DataPlan into a MutableValue, id 1
 * passes index to a Function1, id 2 reads an item from an ArgumentSource's ItemStore, and any
 * other id calls handleIndex on a ConnectionHandle.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchAction implements Function0 {
    public final int actionId;
    public final Object target;
    public final int index;

    public DispatchAction(int index, int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
        this.index = index;
    }

    /**
     * Fixes actionId to 0, so run takes the DataPlan copy path on this MutableValue.
     */
    public DispatchAction(int index, MutableValue mutableValue) {
        this.actionId = 0;
        this.index = index;
        this.target = mutableValue;
    }

    @Override
    public final Object run() {
        UnitResult unit = UnitResult.INSTANCE;
        int index = this.index;
        Object target = this.target;
        // The target must fit the id, since each case casts it and a mismatch throws
        // ClassCastException; cases 0 and 1 return the unit value, case 2 the item and the default
        // Boolean.TRUE.
        switch (this.actionId) {
            case 0:
                // The current DataPlan is read here and replaced by a copy built with index.
                Object value = ((MutableValue) target).getValue();
                ((MutableValue) target).setValue(DataPlan.copy((DataPlan) value, 0, 0L, null, 0, false, null, false, false, false, false, 0, false, null, null, 0L, 0L, null, 0L, index, null, 58720255));
                return unit;
            case 1:
                ((Function1) target).invoke(index);
                return unit;
            case 2:
                return ((ItemStore) ((ArgumentSource) target).store).items.get(index);
            default:
                ((ConnectionHandle) target).handleIndex(index);
                return Boolean.TRUE;
        }
    }
}
