/*
 * Resolves one dependency from the global Koin container by kind: 0 gives DataPlanDao, 1 gives
 * SubscriptionSync, and any other value gives NetworkUsageReader.
 */
package unnamed

import com.caltarel.trafficlight.MainActivity

/** MainActivity's Koin lazies, kinds 0 to 2. */
class MainLazyFactory(private val activity: MainActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> KoinGlobal.koin.koin.get<DataPlanDao>()
        1 -> KoinGlobal.koin.koin.get<SubscriptionSync>()
        else -> KoinGlobal.koin.koin.get<NetworkUsageReader>()
    }
}
