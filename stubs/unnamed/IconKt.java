// Stand-in for Material3's Icon: an ImageView with the painter's drawable.
package unnamed;

import android.widget.ImageView;

public final class IconKt {
    public static void Icon(Painter painter, Composer composer) {
        composer.add(new ImageView(composer.root.getContext())).setImageResource(painter.id);
    }
}
