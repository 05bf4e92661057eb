// Stand-in for Compose's BasicTextField(TextFieldState): an EditText that writes its text to the state.
package unnamed;

public final class BasicTextFieldKt {
    public static void BasicTextField(TextFieldState state, Modifier modifier, boolean readOnly, Object inputTransformation, TextStyle style, KeyboardOptions keyboard, TextFieldLineLimits lineLimits, SolidColor cursor, Object onKeyboardAction, Object decorator, Composer composer, int changed, int defaults) {
        Controls.textField(state.text, "", value -> state.text = (String) value, composer);
    }
}
