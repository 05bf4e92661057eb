// Stand-in for Compose's PaddingValues (the Scaffold's content padding): none is applied here.
package unnamed;

public final class ContentPadding {
    public ContentPadding() {
    }
    public ContentPadding(float start, float top, float end, float bottom) {
    }
}
