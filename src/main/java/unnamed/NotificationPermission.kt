package unnamed

import android.app.NotificationManager
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the app may post notifications: read at start, then set by the permission request's result (ActionCallback 17). */
class NotificationPermission(notifications: NotificationManager) {
    @JvmField
    val granted = MutableStateFlow(notifications.areNotificationsEnabled())
}
