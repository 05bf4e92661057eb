// Stand-in for Compose's PaddingValues (the Scaffold's content padding): none is applied here.
package unnamed;

public final class PaddingValues {
    public PaddingValues() {
    }
    public PaddingValues(float start, float top, float end, float bottom) {
    }
}
