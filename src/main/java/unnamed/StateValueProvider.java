/*
 * Reads the held State and returns a value selected by index: a sum over a list, the value as a
 * float, a scaled float, the stored PackedValue, or float and boolean readings that tolerate a
 * null state.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class StateValueProvider implements Function0 {

    public final int index;
    public final State stateFlow;

    public StateValueProvider(State stateFlow, int index) {
        this.index = index;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke() {
        int intValueSet = 0;
        switch (this.index) {
            case 0:
                // Sums traffic.total() over every HourlyBucket in the list; an empty list gives 0.
                Iterator it = ((List) stateFlow.getValue()).iterator();
                long longValue = 0L;
                while (it.hasNext()) {
                    longValue += ((HourlyBucket) it.next()).traffic.total();
                }

                return longValue;

            case 1:
                return ((Number) stateFlow.getValue()).floatValue();

            case 2:
                // Example: a reading of 460 gives r = 5, which is odd, so m stays 5; 552 gives 6
                // and m = 7; a reading that rounds to 0 gives m = 1, so the division below never
                // divides by zero. The state value is then divided by m.
                int r = MathUtil.roundToInt(UiUtils.readFloat(stateFlow) / 92.0f);
                // keep the count odd
                int m = r + (r % 2 == 0 ? 1 : intValueSet);
                return (((Number) stateFlow.getValue()).floatValue() / m);

            case 3:
                // Cases 3 and 4 both return the PackedValue itself; the packed field is read but
                // not used.
                PackedValue value = (PackedValue) stateFlow.getValue();
                long packed = value.packed;
                return value;

            case 4:
                PackedValue value4 = (PackedValue) stateFlow.getValue();
                long packed4 = value4.packed;
                return value4;

            case 5:
                // Cases 5 through the default treat a null state as a fallback: 5 and the default
                // report whether the value is above 0, 6 falls back to 1, and 7 and 8 fall back to
                // 0.
                return (stateFlow != null ? ((Number) stateFlow.getValue()).floatValue() : 0.0f) > 0.0f;

            case 6:
                return stateFlow != null ? ((Number) stateFlow.getValue()).floatValue() : 1.0f;

            case 7:
                return stateFlow != null ? ((Number) stateFlow.getValue()).floatValue() : 0.0f;

            case 8:
                return stateFlow != null ? ((Number) stateFlow.getValue()).floatValue() : 0.0f;

            default:
                return (stateFlow != null ? ((Number) stateFlow.getValue()).floatValue() : 0.0f) > 0.0f;
        }

    }

}
