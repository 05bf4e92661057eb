/*
 * Runs as a suspend lambda over a coroutine scope and, by kind, collects either the notification
 * settings or a flow built over the dataplan table with PlanQuery. Each flow is fed into a
 * ServiceCollector tagged with the same kind number.
 */
package unnamed

import com.caltarel.trafficlight.services.notifications.NotificationService
import kotlinx.coroutines.CoroutineScope

/** The service's two coroutine blocks: kind 0 follows the settings, kind 1 the plans. */
class NotificationUpdater(val service: NotificationService, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Any kind other than 0 runs the data-plan collection.
     */
    override suspend fun invoke(scope: CoroutineScope) = if (kind == 0) updateNotifications() else updateDataPlans()

    suspend fun updateNotifications() {
        val settings = service.settingsStore.value as SettingsStore
        val collector = ServiceCollector(
            service,
            0
        )
        settings.notificationSettings.collect(collector)
    }

    suspend fun updateDataPlans() {
        val dao = service.dataPlanDao.value as DataPlanDao
        val tables: Array<String> = arrayOf<String>("dataplan")
        val flow = createFlow(
            dao.database,
            tables,
            PlanQuery(dao, null, 2)
        )
        val collector = ServiceCollector(service, 1)
        flow.collect(collector)
    }
}
