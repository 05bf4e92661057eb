package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchAction implements Function0 {
    public final int actionId;
    public final Object target;
    public final int index;

    /**
     * The argument order is index, then action id, then target.
     */
    public DispatchAction(int i, int i2, Object obj) {
        this.actionId = i2;
        this.target = obj;
        this.index = i;
    }

    public DispatchAction(int i, MutableValue mutableValue) {
        this.actionId = 0;
        this.index = i;
        this.target = mutableValue;
    }

    @Override
    public final Object run() {
        int i = this.actionId;
        UnitResult unit = UnitResult.INSTANCE;
        int i2 = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                Object value = ((MutableValue) obj).getValue();
                ((MutableValue) obj).setValue(DataPlan.copy((DataPlan) value, 0, 0L, null, 0, false, null, false, false, false, false, 0, false, null, null, 0L, 0L, null, 0L, i2, null, 58720255));
                return unit;
            case 1:
                ((Function1) obj).invoke(i2);
                return unit;
            case 2:
                // Id 2 returns the stored item at index. Other ids return Unit, except the
                // default, which returns TRUE.
                return ((ItemStore) ((ArgumentSource) obj).store).items.get(i2);
            default:
                ((ConnectionHandle) obj).handleIndex(i2);
                return Boolean.TRUE;
        }
    }
}
