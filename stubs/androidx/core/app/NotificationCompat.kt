// Stand-in for androidx.core's NotificationCompat: the builder calls the app makes, handed on to
// android.app.Notification.Builder. Calls the platform lacks at API 35 (the promoted-ongoing
// request, the short critical text) go into the notification's extras.
package androidx.core.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Bundle

object NotificationCompat {
    const val VISIBILITY_PUBLIC = Notification.VISIBILITY_PUBLIC
    const val FOREGROUND_SERVICE_IMMEDIATE = Notification.FOREGROUND_SERVICE_IMMEDIATE
    const val PRIORITY_HIGH = 1

    class Builder(context: Context, channelId: String) {
        /**
         * Notification.Builder(context, channelId) exists only from API 26, so this builder needs
         * API 26 or later, unlike androidx's builder, which also runs on older levels.
         */
        private val builder = Notification.Builder(context, channelId)
        val extras: Bundle get() = builder.extras

        fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }
        fun setSmallIcon(icon: Icon) = apply { builder.setSmallIcon(icon) }
        fun setContentTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }
        fun setContentText(text: CharSequence?) = apply { builder.setContentText(text) }
        fun setContentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }
        fun setOngoing(ongoing: Boolean) = apply { builder.setOngoing(ongoing) }
        fun setVisibility(visibility: Int) = apply { builder.setVisibility(visibility) }
        fun setLocalOnly(localOnly: Boolean) = apply { builder.setLocalOnly(localOnly) }
        fun setOnlyAlertOnce(onlyAlertOnce: Boolean) = apply { builder.setOnlyAlertOnce(onlyAlertOnce) }
        fun setForegroundServiceBehavior(behavior: Int) = apply { builder.setForegroundServiceBehavior(behavior) }
        fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }
        /** Channels carry the importance since API 26; the priority is kept for older hosts. */
        @Suppress("DEPRECATION")
        fun setPriority(priority: Int) = apply { builder.setPriority(priority) }
        fun setWhen(time: Long) = apply { builder.setWhen(time) }
        fun setShowWhen(show: Boolean) = apply { builder.setShowWhen(show) }
        fun setProgress(max: Int, progress: Int, indeterminate: Boolean) = apply { builder.setProgress(max, progress, indeterminate) }

        /** No sound and no vibration. */
        @Suppress("DEPRECATION")
        fun setSilent(silent: Boolean) = apply { if (silent) builder.setSound(null).setVibrate(null) }
        fun setRequestPromotedOngoing(request: Boolean) = apply { extras.putBoolean("android.requestPromotedOngoing", request) }
        fun setShortCriticalText(text: String) = apply { extras.putString("android.shortCriticalText", text) }

        fun build(): Notification = builder.build()
    }
}
