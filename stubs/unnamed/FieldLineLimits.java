// Stand-in for Compose's TextFieldLineLimits.SingleLine.
package unnamed;

public final class FieldLineLimits {
    public static final FieldLineLimits SINGLE = new FieldLineLimits();
}
