package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Icon
import androidx.core.app.NotificationCompat
import com.caltarel.trafficlight.services.DismissListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * One notification of the service, posted under [id]: its builder and last notification, the job
 * that updates it, and, once the service attaches it, its place as the foreground notification.
 */
abstract class NotificationBase(
    parentScope: CoroutineScope,
    val context: Context,
    val notificationManager: NotificationManager,
    val id: Int
) {
    /** The notification's own scope: its updates end with it. */
    val scope = CoroutineScope(parentScope.coroutineContext + Job(parentScope.coroutineContext[Job]))
    var job: Job? = null
    lateinit var builder: NotificationCompat.Builder
    lateinit var notification: Notification
    val iconFactory = TextIcon()
    private var service: Service? = null

    /** Starts the updates that post this notification again. */
    abstract fun launchUpdate()

    /** Screen on shows the notification and resumes its updates; screen off pauses them. */
    open fun setVisible(value: Boolean) = onVisibilityChanged(value)

    open fun onVisibilityChanged(visible: Boolean) {
        if (visible) launchUpdate() else job?.cancel()
    }

    open fun onDestroy() {
        scope.cancel()
    }

    /** From now on posts as the service's foreground notification. */
    fun attach(service: Service) {
        this.service = service
    }

    /** Posts the last notification and starts its updates. */
    fun update() {
        postNotification(id, notification)
        launchUpdate()
    }

    fun cancel() {
        onDestroy()
        notificationManager.cancel(id)
    }

    private val dismissIntent by lazy { PendingIntent.getBroadcast(context, 0, Intent(context, DismissListener::class.java), PendingIntent.FLAG_IMMUTABLE) }

    /** As the foreground notification, its dismissal stops the service (DismissListener). */
    fun postNotification(id: Int, notification: Notification) {
        service?.startForeground(id, notification.apply { deleteIntent = dismissIntent }) ?: notificationManager.notify(id, notification)
    }
}

/** Small notification icons drawn from text: a figure over its unit, or two short lines. */
class TextIcon {
    fun createIcon(number: String, unit: String) = draw(number, unit)

    fun drawSpeed(value: String, unit: String) = draw(value, unit)

    fun drawUpDown(up: String, down: String) = draw(up, down)

    private fun draw(top: String, bottom: String): Icon {
        val bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
        paint.textSize = 48f
        canvas.drawText(top, 48f, 46f, paint)
        paint.textSize = 36f
        canvas.drawText(bottom, 48f, 90f, paint)
        return Icon.createWithBitmap(bitmap)
    }
}

/** Up and down bytes: counter totals, or their difference over one sample (a speed). */
data class TrafficSpeed(val up: Long, val down: Long, val unit: SpeedUnit)

enum class SpeedUnit { Decimal }

fun ByteSize.formatWith(perSecond: Boolean = false, useBits: Boolean = false, si: Boolean = false): String =
    format(false, perSecond, useBits, si)

/** Number, decimals and unit, as the icons draw them. */
fun ByteSize.formatParts(bits: Boolean, si: Boolean): Triple<String, String, String> =
    toParts(false, false, bits, si).let { Triple(it.first as String, it.second as String, it.third as String) }
