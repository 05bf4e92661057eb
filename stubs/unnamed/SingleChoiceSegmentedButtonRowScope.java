// Stand-in for Material3's SingleChoiceSegmentedButtonRow scope with its SegmentedButton: each
// segment a clickable LinearLayout (its icon, if any, and its label), selected and enabled as given;
// a click hands true to onClick. The weight is not laid out.
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.jvm.functions.Function1;

public final class SingleChoiceSegmentedButtonRowScope {
    final Composer composer;

    public SingleChoiceSegmentedButtonRowScope(Composer composer) {
        this.composer = composer;
    }

    public void addSegment(boolean selected, String label, Function1 onClick, Painter icon, float weight, boolean enabled) {
        LinearLayout segment = composer.push(new LinearLayout(composer.root.getContext()));
        segment.setSelected(selected);
        segment.setEnabled(enabled);
        segment.setPadding(24, 8, 24, 8);
        segment.setOnClickListener(v -> onClick.invoke(Boolean.TRUE));
        if (icon != null) {
            composer.add(new ImageView(segment.getContext())).setImageResource(icon.id);
        }
        composer.add(new TextView(segment.getContext())).setText(label);
        composer.pop();
    }

    /** Bit 32 of mask leaves enabled at its default, true. */
    public static void addSegmentDefault(SingleChoiceSegmentedButtonRowScope receiver, boolean selected, String label, Function1 onClick,
                                         Painter icon, float weight, int mask) {
        receiver.addSegment(selected, label, onClick, icon, weight, true);
    }
}
