// Stand-in for Compose's PaddingValues(horizontal = ...): none is applied here.
package unnamed;

public final class PaddingHelpers {
    public static PaddingValues horizontalPadding(float horizontal, int defaults) {
        return new PaddingValues();
    }
}
