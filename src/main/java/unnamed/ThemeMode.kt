package unnamed

import android.content.res.Configuration
import android.view.View

/** The app's theme mode; AutoMaterial follows the system's dark setting. */
enum class ThemeMode {
    AutoMaterial;

    fun isDark(composer: Composer): Boolean =
        (composer.consume(ViewLocals.LocalView) as View).resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
