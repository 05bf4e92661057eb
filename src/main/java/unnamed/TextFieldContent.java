/*
 * Composable lambda that captures text field arguments at construction and forwards them with the
 * composer to TextFieldFactory.draw on each invoke. The second invoke argument is ignored, and
 * Unit is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TextFieldContent implements Action2 {
    public final String title;
    public final ModifierChain modifier;
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean readOnly;
    public final String hint;
    public final TextFieldColors colors;

    public TextFieldContent(String title, ModifierChain modifier, boolean checked, boolean enabled, Function0 onClick, boolean readOnly, String hint, TextFieldColors colors, int themeType) {
        this.title = title;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.readOnly = readOnly;
        this.hint = hint;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object param) {
        Composer composerArg = (Composer) composer;
        // The flags passed to draw come from Hooks.key(1), not from the second invoke argument.
        int varArg2 = Hooks.key(1);
        TextFieldFactory.draw(this.title, this.modifier, this.checked, this.enabled, this.onClick, this.readOnly, this.hint, this.colors, composerArg, varArg2);
        return Unit.INSTANCE;
    }
}
