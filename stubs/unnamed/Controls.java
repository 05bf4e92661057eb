// Stand-in for Material3's Column, Row, clickable Card, TextButton, Switch, TextField and
// AlertDialog: LinearLayouts, Button, Switch and EditText with their handlers wired; the dialog is
// shown in place, in the screen.
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Controls {
    public static void column(ComposableLambda2 content, Composer composer) {
        layout(LinearLayout.VERTICAL, content, composer);
    }

    public static void row(ComposableLambda2 content, Composer composer) {
        layout(LinearLayout.HORIZONTAL, content, composer);
    }

    private static LinearLayout layout(int orientation, ComposableLambda2 content, Composer composer) {
        LinearLayout layout = composer.push(new LinearLayout(composer.root.getContext()));
        layout.setOrientation(orientation);
        content.invoke(composer, 0);
        composer.pop();
        return layout;
    }

    public static void card(Function0 onClick, ComposableLambda2 content, Composer composer) {
        layout(LinearLayout.VERTICAL, content, composer).setOnClickListener(view -> onClick.invoke());
    }

    public static void textButton(Function0 onClick, String label, Composer composer) {
        // A standard Android Button with its filled background, where Material3's TextButton has
        // none.
        Button button = composer.add(new Button(composer.root.getContext()));
        button.setText(label);
        button.setOnClickListener(view -> onClick.invoke());
    }

    public static void switchControl(boolean checked, Function1 onCheckedChange, Composer composer) {
        Switch control = composer.add(new Switch(composer.root.getContext()));
        control.setChecked(checked);
        control.setOnCheckedChangeListener((view, isChecked) -> onCheckedChange.invoke(isChecked));
    }

    public static void textField(String value, String label, Function1 onValueChange, Composer composer) {
        EditText field = composer.add(new EditText(composer.root.getContext()));
        // The label is a hint, hidden once the field has text, unlike Material3's floating label.
        field.setHint(label);
        field.setText(value);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onValueChange.invoke(s.toString());
            }
        });
    }

    public static void alertDialog(String text, ComposableLambda2 buttons, Composer composer) {
        // Drawn in the screen's layout, with no window and no dismissal by back or outside tap,
        // unlike Material3's AlertDialog.
        layout(LinearLayout.VERTICAL, (c, changed) -> {
            composer.add(new TextView(composer.root.getContext())).setText(text);
            return buttons.invoke(c, changed);
        }, composer);
    }

    public static void switchControl(boolean checked, boolean enabled, Function1 onCheckedChange, Composer composer) {
        Switch control = composer.add(new Switch(composer.root.getContext()));
        control.setChecked(checked);
        control.setEnabled(enabled);
        control.setOnCheckedChangeListener((view, isChecked) -> onCheckedChange.invoke(isChecked));
    }
}
