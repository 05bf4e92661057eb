package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowAppearanceController extends InsetsControllerImpl {
    public final WindowInsetsController insetsController;
    public final Window window;

    public WindowAppearanceController(Window window) {
        super(0);
        this.insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public void setAppearanceLightNavigationBars(boolean isLight) {
        applyAppearanceFlags(16, 16, isLight);
    }

    @Override
    public void setAppearanceLightStatusBars(boolean isLight) {
        applyAppearanceFlags(8192, 8, isLight);
    }

    /**
     * Each setter passes the legacy visibility flag and the insets appearance flag for the same
     * bar. With a window present, only the decor view's legacy flag is set or cleared, and its
     * other bits are kept.
     */
    public final void applyAppearanceFlags(int visibilityFlag, int appearanceFlag, boolean enabled) {
        Window window = this.window;
        if (window != null) {
            if (enabled) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(visibilityFlag | decorView.getSystemUiVisibility());
                return;
            } else {
                View decorView2 = window.getDecorView();
                decorView2.setSystemUiVisibility((~visibilityFlag) & decorView2.getSystemUiVisibility());
                return;
            }
        }
        WindowInsetsController windowInsetsController = this.insetsController;
        if (enabled) {
            windowInsetsController.setSystemBarsAppearance(appearanceFlag, appearanceFlag);
        } else {
            InsetsAppearance.clear(windowInsetsController, appearanceFlag);
        }
    }
}
