package unnamed

import android.app.NotificationManager
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the app may post notifications: read at start, then set by the permission request's result (ActionCallback 17). */
class DataRepository(notifications: NotificationManager) {
    @JvmField
    val budgetFlow = MutableStateFlow(notifications.areNotificationsEnabled())
}
