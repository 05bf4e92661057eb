package unnamed

import com.caltarel.trafficlight.services.notifications.NotificationService
import kotlinx.coroutines.CoroutineScope

/** The service's two coroutine blocks: kind 0 follows the settings, kind 1 the plans. */
class NotificationUpdater(val service: NotificationService, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) updateNotifications() else updateDataPlans()

    suspend fun updateNotifications() {
        val dispatcher = NotificationService.DEFAULT_DISPATCHER
        val value = service.settingsStore.value as SettingsStore
        val collector = ServiceCollector(
            service,
            0
        )
        // Suspends for as long as the settings flow keeps emitting.
        value.notificationSettings.collect(collector)
    }

    suspend fun updateDataPlans() {
        val dispatcher = NotificationService.DEFAULT_DISPATCHER
        val value = service.dataPlanDao.value as DataPlanDao
        val preferences: Array<String> = arrayOf<String>("dataplan")
        // Re-runs the query whenever the "dataplan" table changes.
        val flow = createFlow(
            value.database,
            preferences,
            PlanQuery(value, null, 2)
        )
        val collector = ServiceCollector(service, 1)
        // Does not return until the flow completes.
        flow.collect(collector)
    }
}
