package unnamed

import com.caltarel.trafficlight.services.notifications.NotificationService

class NotificationUpdater(val service: NotificationService) {

    suspend fun updateNotifications() {
        val dispatcher = NotificationService.DEFAULT_FLAG
        val value = service.notificationLazy.value as SettingsStore
        val collector = ServiceCollector(
            service,
            0
        )
        // Suspends for as long as the settings flow keeps emitting.
        value.notificationSettings.collect(collector)
    }

    suspend fun updateDataPlans() {
        val dispatcher = NotificationService.DEFAULT_FLAG
        val value = service.serviceLazy.value as DataPlanRepository
        val preferences: Array<String> = arrayOf<String>("dataplan")
        // Re-runs the query whenever the "dataplan" table changes.
        val flow = DataHelpers.observeTables(
            value.db,
            preferences,
            PlanQuery(value, null, 2)
        )
        val collector = ServiceCollector(service, 1)
        // Does not return until the flow completes.
        flow.collect(collector)
    }
}
