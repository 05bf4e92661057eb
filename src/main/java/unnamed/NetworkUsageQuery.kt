/*
 * Totals sent and received bytes for one network type over a time window, giving one AppUsage per
 * bucket start time. With a uid it reads that uid's NetworkStats buckets directly. Without one it
 * merges results from NetworkUsageSection. A null account id gives an empty list.
 */
package unnamed

import android.app.usage.NetworkStats

import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class NetworkUsageQuery(
    private val account: NetworkAccount,
    private val uid: Int?,
    private val reader: NetworkUsageReader,
    private val startTime: Long,
    private val endTime: Long,
) : suspend (CoroutineScope) -> List<AppUsage> {
    /**
     * The map is keyed by start time, so buckets that share a start are combined. Since
     * mutableMapOf is a LinkedHashMap, the values keep first-insertion order.
     */
    override suspend fun invoke(scope: CoroutineScope): List<AppUsage> = account.id?.let { networkType ->
        mutableMapOf<LocalDateTime, AppUsage>().also { usages ->
            uid?.let { uid ->
                reader.statsManager.queryDetailsForUid(
                    networkType,
                    null,
                    startTime,
                    endTime,
                    uid
                )
                    .let { stats ->
                        while (stats.hasNextBucket()) {
                            val bucket = NetworkStats.Bucket()
                            stats.getNextBucket(bucket)
                            // On a repeated start time, the first AppUsage is kept and its
                            // counters are added to. For example, buckets of 100 and 50
                            // transmitted bytes become one entry of 150.
                            AppUsage(
                                bucket.txBytes,
                                bucket.rxBytes,
                                endPeriod = bucket.endTimeStamp.toLocalDateTime(),
                                period = bucket.startTimeStamp.toLocalDateTime()
                            ).let { usage ->
                                usages.merge(usage.period, usage) { a, b ->
                                    a.transmitted += b.transmitted
                                    a.received += b.received
                                    a
                                }
                            }
                        }
                        // The cursor is closed only after every bucket has been read.
                        stats.close()
                    }
            } ?: run {
                // Section results are merged by start time, the same way as per-uid buckets.
                coroutineScope(NetworkUsageSection(startTime, endTime, reader, networkType, null)).forEach { usage: AppUsage ->
                    usages.merge(usage.period, usage) { a, b ->
                        a.transmitted += b.transmitted
                        a.received += b.received
                        a
                    }
                }
            }
        }
            .values.toList()
    }
        ?: emptyList()
}
