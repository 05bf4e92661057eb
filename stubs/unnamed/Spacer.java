package unnamed;

import android.view.View;

// Stand-in for Compose's Spacer: an empty View (the modifier's size is not kept).
public final class Spacer {
    public static void spacer(Composer composer, Modifier modifier) {
        composer.add(new View(composer.root.getContext()));
    }
}
