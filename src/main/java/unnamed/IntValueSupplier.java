/*
 * Reads a value from the RangeSlider chosen by kind: 0 gives position(), 1 gives the item count
 * from layoutInfo(), and any other kind gives the pageCount of the Page held in its state.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lambda helper for [RangeSlider].
 */
public final class IntValueSupplier implements Function0 {
    public final int kind;
    public final RangeSlider source;

    public IntValueSupplier(RangeSlider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                return source.position();
            case 1:
                return source.layoutInfo().itemCount;
            default:
                return ((Page) source.state.getValue()).pageCount;
        }
    }

}
