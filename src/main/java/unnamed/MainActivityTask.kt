package unnamed

import com.caltarel.trafficlight.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** MainActivity's tasks in its lifecycle scope: kind 0 (API 35 and newer) and kind 1. */
class MainActivityTask(private val activity: MainActivity, completion: Continuation<Unit>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            // Kind 1 matches the stored plans to the phone's SIM subscriptions.
            (activity.subscriptionSync.value as SubscriptionSync).collectSubscriberIds()
        } else {
            // Kind 0 settles each plan's usage since its last update, rolling over ended periods.
            val dao = activity.dataPlanDao.value as DataPlanDao
            val reader = activity.networkUsageReader.value as NetworkUsageReader
            val now = System.currentTimeMillis()
            val plans = runQuery(dao.database, true, false) { dao.readPlans(it) }
            plans.forEach { it.syncUsage(reader, maxOf(it.lastUpdateStamp, it.mainStartStamp), now) }
            dao.saveAll(plans.map { it.copy(lastUpdateStamp = now) })
        }
    }
}
