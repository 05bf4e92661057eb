package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** The app's UI helpers that the readable pieces call. */
object DateTimeUtils {
    /** Opens a web page in the browser. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** A prompt card: its icon, title and description; pressing it runs [onClick]. */
    @JvmStatic
    fun show(title: String, description: String, icon: IconPainter, onClick: ActionRunnable, c: Composer, changed: Int) =
        Controls.card(onClick, { _, _ ->
            Icons.icon(icon, c)
            text(c, title)
            text(c, description)
        }, c)

    /** An AnimatedVisibility of [content]: shown while [visible]. */
    @JvmStatic
    fun showOverlay(visible: Boolean, modifier: UiModifier?, content: ComposableLambda, c: Composer, changed: Int) {
        if (visible) content.invoke(BoxScope.INSTANCE, c, 0)
    }

    /** A switch card: its icon, a row of its title and switch, its description; the switch is usable when [enabled]. */
    @JvmStatic
    fun showCard(modifier: UiModifier?, title: String, icon: IconPainter, description: String, checked: Boolean, enabled: Boolean,
                 onChange: UnaryFunction, c: Composer, changed: Int, defaults: Int) = Controls.column({ _, _ ->
        Icons.icon(icon, c)
        Controls.row({ _, _ ->
            text(c, title)
            Controls.switchControl(checked, enabled, onChange, c)
        }, c)
        text(c, description)
    }, c)
}
