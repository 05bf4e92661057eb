/*
 * Turns light appearance on or off for a window's status and navigation bars. Both setters pass
 * their legacy visibility flag and their insets appearance flag to applyAppearanceFlags. That
 * method edits the decor view's system UI visibility when a window is held, and otherwise the
 * WindowInsetsController appearance.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowAppearanceController extends InsetsControllerImpl {
    public final WindowInsetsController insetsController;
    public final Window window;

    public WindowAppearanceController(Window window) {
        super(0);
        // The window is dereferenced here, so the constructor argument must not be null.
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean isLight) {
        applyAppearanceFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, isLight);
    }

    @Override
    public void setAppearanceLightStatusBars(boolean isLight) {
        applyAppearanceFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, isLight);
    }

    public final void applyAppearanceFlags(int visibilityFlag, int appearanceFlag, boolean enabled) {
        if (window != null) {
            if (enabled) {
                View decorView = window.getDecorView();
                // OR-ing adds only this flag and keeps every other visibility bit, while the AND
                // with the complement below clears only this flag.
                decorView.setSystemUiVisibility(visibilityFlag | decorView.getSystemUiVisibility());
                return;
            } else {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility((~visibilityFlag) & decorView.getSystemUiVisibility());
                return;
            }
        }
        if (enabled) {
            // Passing the flag as both value and mask sets just that appearance bit and leaves the
            // other appearance bits unchanged.
            insetsController.setSystemBarsAppearance(appearanceFlag, appearanceFlag);
        } else {
            InsetsAppearance.clear(insetsController, appearanceFlag);
        }
    }
}
