package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** The app's UI helpers that the readable pieces call. */
object DateTimeUtils {
    /** Opens a web page in the browser. */
    @JvmStatic
    fun openUrl(activity: Activity, url: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
