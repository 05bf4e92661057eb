// Stand-in for Compose's TextFieldState: the text a field edits.
package unnamed;

public final class TextInputState {
    public String text;

    public TextInputState(String text) {
        this.text = text;
    }
}
