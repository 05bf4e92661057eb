package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.caltarel.trafficlight.services.notifications.NotificationService
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get

/** The receivers' Koin lookups: 4 the app's scope. */
class ReceiverLazyFactory(val receiver: ScopeAware, val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 4) receiver.get<CoroutineScope>() else error("receiver dependency $kind is not in this build")
}

/** After boot: starts NotificationService in the foreground, then finishes the broadcast, also when the start fails. */
class BootTask(
    val receiver: ScopeAware,
    val context: Context,
    val pendingResult: BroadcastReceiver.PendingResult,
    completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            context.startForegroundService(Intent(context, NotificationService::class.java))
        } catch (e: RuntimeException) {
            Logger.e(e)
        } finally {
            pendingResult.finish()
        }
    }
}
