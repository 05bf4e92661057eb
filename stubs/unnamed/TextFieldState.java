// Stand-in for Compose's TextFieldState: the text a field edits.
package unnamed;

public final class TextFieldState {
    public String text;

    public TextFieldState(String text) {
        this.text = text;
    }
}
