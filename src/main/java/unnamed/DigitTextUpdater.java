/*
 * Handles a new text input value for a digit-only date field. Accepted input is stored in
 * inputState, the validator's text is written to displayText, and callback receives either the
 * parsed millis or null. Input is accepted only when it holds digits alone and is no longer than
 * format.pattern.
 */
package unnamed;

import java.util.Locale;

public final class DigitTextUpdater implements c11 {
    public final DateFormatSpec format;
    public final EditableState displayText;
    public final c11 callback;
    public final DateParser parser;
    public final Locale locale;
    public final DateInputValidator validator;
    public final EditableState inputState;

    public DigitTextUpdater(DateFormatSpec format, EditableState displayText, c11 callback,
                     DateParser parser, Locale locale, DateInputValidator validator,
                     EditableState inputState) {
        this.format = format;
        this.displayText = displayText;
        this.callback = callback;
        this.parser = parser;
        this.locale = locale;
        this.validator = validator;
        this.inputState = inputState;
    }

    @Override
    public final Object k(Object input) {
        TextInputValue textValue = (TextInputValue) input;
        AnnotatedText annotatedString = textValue.annotated;
        String text = annotatedString.text;
        // Text longer than the pattern, or containing any non-digit, is dropped, and inputState,
        // displayText and callback are left untouched.
        if (text.length() <= this.format.pattern.length()) {
            for (int i = 0; i < text.length(); i++) {
                if (!Character.isDigit(text.charAt(i))) {
                    return aw3.a;
                }
            }
            this.inputState.setValue(textValue);
            String sanitizedText = vd3.P(text).toString();
            // Nothing is parsed until the sanitized text fills the pattern; with a pattern of
            // length 8 and 4 digits typed, displayText is cleared and null is sent.
            if (sanitizedText.length() == 0 || sanitizedText.length() < this.format.pattern.length()) {
                this.displayText.setValue("");
                this.callback.k(null);
            } else {
                DurationValue duration = this.parser.parse(sanitizedText, this.format.pattern, this.locale);
                this.displayText.setValue(this.validator.validate(duration, this.locale));
                // Millis are sent only when the validator returned an empty string and parsing
                // gave a value; any other outcome sends null.
                if (((CharSequence) this.displayText.getValue()).length() == 0 && duration != null) {
                    this.callback.k(Long.valueOf(duration.millis));
                } else {
                    this.callback.k(null);
                }
            }
        }
        return aw3.a;
    }
}
