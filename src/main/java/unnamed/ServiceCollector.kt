package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.caltarel.trafficlight.services.notifications.NotificationService
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/** NotificationService's Koin lookups: 0 the settings, 1 the plans. */
class ServiceLazyFactory(val service: NotificationService, val kind: Int) : () -> Any, KoinComponent {
    override fun invoke(): Any = if (kind == 0) get<SettingsStore>() else get<DataPlanDao>()
}

/**
 * The service's collectors. Kind 0 takes the persistent notification setting and shows or removes
 * the TrafficNotification; kind 1 takes the plans and keeps one PlanNotification per plan whose
 * notification is on. Either way the service then rechecks its foreground notification.
 */
class ServiceCollector(val service: NotificationService, val kind: Int) : FlowCollector<Any?>, KoinComponent {
    override suspend fun emit(value: Any?) {
        val scope = CoroutineUtils.getLifecycleScope(service)
        val shown = service.notifications.toList()
        if (kind == 0) {
            val traffic = shown.filterIsInstance<TrafficNotification>()
            if (value as Boolean && traffic.isEmpty()) {
                add(get<TrafficNotification> { parametersOf(scope, service.idCounter.getAndIncrement()) })
            } else if (!value) {
                traffic.forEach(::remove)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val plans = (value as List<DataPlan>).filter { it.notification }
            val planNotifications = shown.filterIsInstance<PlanNotification>()
            // A changed plan gets a new notification under the id of the one it replaces.
            planNotifications.filter { it.plan !in plans }.forEach(::remove)
            plans.filter { plan -> planNotifications.none { it.plan == plan } }.forEach { plan ->
                val id = planNotifications.find { it.plan.hashedSubscriberID == plan.hashedSubscriberID }?.id
                    ?: service.idCounter.getAndIncrement()
                add(get<PlanNotification> { parametersOf(scope, id, plan) })
            }
        }
        service.updateForeground()
    }

    private fun add(notification: NotificationBase) {
        service.notifications.add(notification)
        notification.update()
    }

    private fun remove(notification: NotificationBase) {
        service.notifications.remove(notification)
        notification.cancel()
    }
}

/** Screen off pauses the updates of the service's notifications, screen on resumes them. */
class ScreenStateReceiver(val kind: Int, val service: NotificationService) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val on = intent.action == Intent.ACTION_SCREEN_ON
        service.notifications.toList().forEach { it.setVisible(on) }
    }
}
