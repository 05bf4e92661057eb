// Stand-in for Compose's TextAlign: not applied by the TextView.
package unnamed;

public final class TextAlignment {
    public TextAlignment(int value) {
    }
}
