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
}
