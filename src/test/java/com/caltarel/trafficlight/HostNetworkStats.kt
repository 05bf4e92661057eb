package com.caltarel.trafficlight

import android.app.Application
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.INetworkStatsService
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers

/*
 * A plain stand-in for the device's network stats: Robolectric 4.18.1 has no shadow for
 * NetworkStatsManager, so these two shadows serve the usage records that a test adds with
 * ShadowNetworkStatsManager.addUsage. Register both on the test class:
 * @Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class]).
 *
 * Matching rule of every query: a record counts when its network type equals the query's, its
 * start lies in [startTime, endTime), and the subscriber matches (a null subscriberId, in the query
 * or in the record, matches any).
 */

/** One usage record, or one bucket served to the app. */
internal class HostUsage(val uid: Int, val start: Long, val end: Long, val rxBytes: Long, val txBytes: Long)

@Implements(NetworkStatsManager::class)
class ShadowNetworkStatsManager {
    companion object {
        private class Record(val networkType: Int, val subscriberId: String?, val usage: HostUsage)

        private val records = mutableListOf<Record>()
        private var owner: Application? = null

        init { // Robolectric publishes no "netstats" binder, without which getSystemService gives null
            ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java,
                ReflectionHelpers.createNullProxy(INetworkStatsService::class.java))
        }

        /** The records of the running test: Robolectric starts a new application for each test, but
         *  calls no @Resetter of a shadow given in @Config, so a new application empties them. */
        private fun records(): MutableList<Record> {
            val app = RuntimeEnvironment.getApplication()
            if (owner !== app) records.clear().also { owner = app }
            return records
        }

        @JvmStatic fun addUsage(networkType: Int, subscriberId: String?, uid: Int, start: Long, end: Long, rxBytes: Long, txBytes: Long) {
            records() += Record(networkType, subscriberId, HostUsage(uid, start, end, rxBytes, txBytes))
        }

        /** Empties the records. The first call into this companion publishes the service, so call
         *  this (or addUsage) before the app fetches the NetworkStatsManager. */
        @JvmStatic fun reset() = records().clear()

        private fun select(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): List<HostUsage> =
            records().filter {
                it.networkType == networkType && it.usage.start >= startTime && it.usage.start < endTime &&
                    (subscriberId == null || it.subscriberId == null || it.subscriberId == subscriberId)
            }.map { it.usage }

        /** The records of [list] summed into one bucket of [uid] spanning the query. */
        private fun sum(uid: Int, list: List<HostUsage>, startTime: Long, endTime: Long) =
            HostUsage(uid, startTime, endTime, list.sumOf { it.rxBytes }, list.sumOf { it.txBytes })
    }

    /** One bucket per uid, spanning the query. */
    @Implementation
    protected fun querySummary(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats =
        ShadowNetworkStats.of(select(networkType, subscriberId, startTime, endTime).groupBy { it.uid }
            .map { (uid, list) -> sum(uid, list, startTime, endTime) })

    /** One bucket of all uids (UID_ALL), spanning the query. */
    @Implementation
    protected fun querySummaryForDevice(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats.Bucket =
        ShadowNetworkStats.fill(NetworkStats.Bucket(),
            sum(NetworkStats.Bucket.UID_ALL, select(networkType, subscriberId, startTime, endTime), startTime, endTime))

    /** One bucket per record of [uid], with the record's own times. */
    @Implementation
    protected fun queryDetailsForUid(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long, uid: Int): NetworkStats =
        ShadowNetworkStats.of(select(networkType, subscriberId, startTime, endTime).filter { it.uid == uid })

    /** One bucket per record, any uid, with the record's own times. */
    @Implementation
    protected fun queryDetails(networkType: Int, subscriberId: String?, startTime: Long, endTime: Long): NetworkStats =
        ShadowNetworkStats.of(select(networkType, subscriberId, startTime, endTime))
}

@Implements(NetworkStats::class)
class ShadowNetworkStats {
    private var buckets: List<HostUsage> = emptyList()
    private var next = 0

    companion object {
        internal fun of(buckets: List<HostUsage>): NetworkStats =
            Shadow.newInstanceOf(NetworkStats::class.java).also { Shadow.extract<ShadowNetworkStats>(it).buckets = buckets }

        internal fun fill(bucket: NetworkStats.Bucket, usage: HostUsage): NetworkStats.Bucket = bucket.also {
            ReflectionHelpers.setField(it, "mUid", usage.uid)
            ReflectionHelpers.setField(it, "mBeginTimeStamp", usage.start)
            ReflectionHelpers.setField(it, "mEndTimeStamp", usage.end)
            ReflectionHelpers.setField(it, "mRxBytes", usage.rxBytes)
            ReflectionHelpers.setField(it, "mTxBytes", usage.txBytes)
        }
    }

    @Implementation protected fun hasNextBucket(): Boolean = next < buckets.size

    @Implementation protected fun close() {}

    @Implementation protected fun getNextBucket(bucket: NetworkStats.Bucket?): Boolean {
        if (bucket == null || !hasNextBucket()) return false
        fill(bucket, buckets[next++])
        return true
    }
}
