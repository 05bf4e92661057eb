// Stand-in for Material3's NavigationBarItem: a clickable LinearLayout with the icon and the
// label, marked selected (View.isSelected) when it is.
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import kotlin.jvm.functions.Function0;

public final class NavigationBarKt {
    public static void NavigationBarItem(boolean selected, Function0 onClick, Painter icon, String label, Composer composer) {
        LinearLayout item = composer.push(new LinearLayout(composer.root.getContext()));
        item.setOrientation(LinearLayout.VERTICAL);
        item.setSelected(selected);
        item.setOnClickListener(view -> onClick.invoke());
        composer.add(new ImageView(item.getContext())).setImageResource(icon.id);
        composer.add(new TextView(item.getContext())).setText(label);
        composer.pop();
    }
}
