package unnamed

import android.view.View

/** The app's theme mode; AutoMaterial follows the system's dark setting. */
enum class ThemeMode {
    AutoMaterial;

    fun isDark(composer: Composer): Boolean =
        (composer.consume(ViewLocals.LocalView) as View).resources.configuration.isNightModeActive
}
