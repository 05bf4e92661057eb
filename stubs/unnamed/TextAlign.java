// Stand-in for Compose's TextAlign: not applied by the TextView.
package unnamed;

public final class TextAlign {
    public TextAlign(int value) {
    }
}
