package unnamed

import android.content.Intent
import com.caltarel.trafficlight.MainActivity
import com.caltarel.trafficlight.services.notifications.NotificationService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** MainActivity's task kind 9: starts the app's foreground service when the app opens. */
class ServiceStartTask(private val activity: MainActivity, completion: Continuation<Unit>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.startForegroundService(Intent(activity, NotificationService::class.java))
    }
}
