package unnamed

import android.app.usage.NetworkStats
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Reads the host's network usage through the reader's NetworkStatsManager queries. */
class UsageRepository(private val context: Context) : KoinComponent {
    private val reader: NetworkUsageReader by inject()

    /** The history's saved selections and list type. */
    val mobileFlow = MutableStateFlow(UsageQuery(NetworkAccount.Mobile))
    val wifiFlow = MutableStateFlow(UsageQuery(NetworkAccount.Wifi))
    val listTypeFlow = MutableStateFlow(ListType.AppList)

    /** Mobile bytes of the whole device over the period. */
    suspend fun total(subscriberId: String?, start: Long, end: Long): Long {
        val bucket = run(NetworkSummaryQuery(reader, NetworkAccount.Mobile.id!!, subscriberId, start, end, null, 1)) as NetworkStats.Bucket?
        return bucket?.let { it.rxBytes + it.txBytes } ?: 0L
    }

    /** Per-app usage of the period on one network, each with its package name. */
    @Suppress("UNCHECKED_CAST")
    suspend fun query(start: Long, end: Long, subscriberId: String?, networkType: NetworkAccount): MutableList<AppUsage> {
        val type = networkType.id ?: return mutableListOf()
        val usages = run(NetworkSummaryQuery(reader, type, subscriberId, start, end, null, 0)) as MutableList<AppUsage>
        usages.forEach { it.packageName = it.uid?.let(::getApp)?.packageName }
        return usages
    }

    /** The usage of one app (or of all, without a uid) as time buckets. */
    suspend fun queryBuckets(networkType: NetworkAccount, uid: Int?, start: Long, end: Long): List<AppUsage> =
        coroutineScope { NetworkUsageQuery(networkType, uid, reader, start, end).invoke(this) }

    fun getApp(uid: Int): AppPackage {
        val packageManager = context.packageManager
        val packageName = packageManager.getPackagesForUid(uid)?.firstOrNull()
        val label = packageName?.let {
            runCatching { packageManager.getApplicationLabel(packageManager.getApplicationInfo(it, 0)).toString() }.getOrNull()
        }
        return AppPackage(uid, packageName, label ?: packageName ?: uid.toString())
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(query: NetworkSummaryQuery): Any? =
        coroutineScope { (query as Function2<CoroutineScope, Any?, Any?>).invoke(this, null) }

    companion object {
        /** Removed apps and tethering have no package, but their traffic is listed too. */
        val extraUids: Set<Int?> = setOf(NetworkStats.Bucket.UID_REMOVED, NetworkStats.Bucket.UID_TETHERING)

        /** The entry that leads the per-app lists with the sum of all apps. */
        val totalApp = AppPackage(NetworkStats.Bucket.UID_ALL, null, "Total")
    }
}

/** The account-wide usage of a period as time buckets, any app. */
class NetworkUsageSection(
    private val startTime: Long,
    private val endTime: Long,
    private val reader: NetworkUsageReader,
    private val networkType: Int,
    private val subscriberId: String?,
) : suspend (CoroutineScope) -> List<AppUsage> {
    override suspend fun invoke(scope: CoroutineScope): List<AppUsage> {
        val stats = reader.statsManager.queryDetails(networkType, subscriberId, startTime, endTime)
        val usages = mutableListOf<AppUsage>()
        stats.use {
            while (it.hasNextBucket()) {
                val bucket = NetworkStats.Bucket()
                it.getNextBucket(bucket)
                usages += AppUsage(bucket.txBytes, bucket.rxBytes, bucket.uid,
                    bucket.startTimeStamp.toLocalDateTime(), bucket.endTimeStamp.toLocalDateTime())
            }
        }
        return usages
    }
}
