// Stand-in for Material3's Icon: an ImageView with the painter's drawable.
package unnamed;

import android.widget.ImageView;

public final class Icons {
    public static void icon(Painter painter, Composer composer) {
        composer.add(new ImageView(composer.root.getContext())).setImageResource(painter.id);
    }
}
