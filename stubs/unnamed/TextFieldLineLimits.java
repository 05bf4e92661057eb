// Stand-in for Compose's TextFieldLineLimits.SingleLine.
package unnamed;

public final class TextFieldLineLimits {
    public static final TextFieldLineLimits SINGLE = new TextFieldLineLimits();
}
