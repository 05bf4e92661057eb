// Stand-in for Compose's KeyboardOptions (not applied to the EditText).
package unnamed;

public final class KeyboardOptions {
    public KeyboardOptions(int keyboardType) {
    }
}
