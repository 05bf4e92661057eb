/*
 * Registers the app's dependencies in one Koin module. It holds system services taken from the
 * application, one shared CoroutineScope, the database and its DAO, and the repositories, view
 * model and notifiers built from them. Inside each definition, get() resolves a constructor
 * argument by type. single entries are built once and reused, while factory entries are built anew
 * on each request.
 */
package unnamed

import android.app.Application
import android.app.NotificationManager
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import com.caltarel.trafficlight.database.AppDatabase
import com.caltarel.trafficlight.database.AppDatabase_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.KoinApplication
import org.koin.dsl.module

/** The app's Koin declaration (kind 25): the application context and the app's module. */
class KoinStarter(val kind: Int, val application: Application) : (KoinApplication) -> Unit {
    override fun invoke(builder: KoinApplication) {
        val app = application
        builder.modules(module {
            single<Application> { app }
            single<Context> { app }
            // The !! turns a missing system service into a NullPointerException when this
            // definition is first resolved.
            single { app.getSystemService(NotificationManager::class.java)!! }
            single { app.getSystemService(ConnectivityManager::class.java)!! }
            single { app.getSystemService(NetworkStatsManager::class.java)!! }
            // SupervisorJob keeps one failed child coroutine from cancelling the others in this
            // shared scope.
            single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
            // The database is opened inside apply, on the file trafficlight.db with the DAO's
            // table-creation statement, before any caller receives it.
            single<AppDatabase> { AppDatabase_Impl().apply { open(app, "trafficlight.db", DataPlanDao.CREATE_TABLE) } }
            single { get<AppDatabase>().getDataPlanDao() }
            single { UsageRepository(app) }
            single { NetworkUsageReader(get(), get()) }
            single { QuotaEstimator(get()) }
            single { SettingsStore(app) }
            single { PlanNotifier(get()) }
            single { SubscriptionSync(get(), get(), get(), get()) }
            factory { UsageSource() }
            single { HistoryViewModel(get(), get(), get()) }
            factory { NetworkMonitor(get(), get()) }
            // The caller supplies scope and id as parameters, in this order; every remaining
            // argument is resolved from the module.
            factory { (scope: CoroutineScope, id: Int) -> TrafficNotification(scope, app, get(), id, get(), get(), get(), get()) }
            factory { (scope: CoroutineScope, id: Int, plan: DataPlan) -> PlanNotification(scope, app, get(), id, plan, get(), get()) }
            single { PlanUsageModel(get(), get(), get()) }
            single { NotificationPermission(get()) }
            single { WidgetPrefs(app) }
        })
    }
}
