package com.caltarel.trafficlight

import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ByteSize
import unnamed.DataPlan
import unnamed.NetworkAccount
import unnamed.NetworkUsageReader
import unnamed.QuotaEstimator
import unnamed.HistoryRange
import unnamed.ResetInterval
import unnamed.UsageQuery
import unnamed.UsageAggregate
import unnamed.UsageTrend
import unnamed.toStamp

@Config(shadows = [ShadowNetworkStatsManager::class, ShadowNetworkStats::class])
class UsageTest : AppTest() {
    private val day = LocalDate.of(2026, 11, 10)
    private val reader get() = GlobalContext.get().get<NetworkUsageReader>()
    private val wifi = UsageQuery(NetworkAccount.Wifi)
    private val mobile = UsageQuery(NetworkAccount.Mobile)

    private fun add(type: Int, uid: Int, from: LocalDateTime, to: LocalDateTime, rx: Long, tx: Long) =
        ShadowNetworkStatsManager.addUsage(type, null, uid, from.toStamp(), to.toStamp(), rx, tx)

    @Before
    fun hostUsage() {
        ShadowNetworkStatsManager.reset()
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.setPackagesForUid(10001, "com.example.a")
        packages.setPackagesForUid(10002, "com.example.b")
        add(TYPE_MOBILE, 10001, day.atTime(3, 0), day.atTime(4, 0), 200, 100)
        add(TYPE_MOBILE, 10001, day.atTime(5, 0), day.atTime(7, 0), 500, 100)
        add(TYPE_MOBILE, 10002, day.plusDays(1).atTime(9, 0), day.plusDays(1).atTime(10, 0), 1000, 0)
        add(TYPE_WIFI, 10001, day.plusDays(2).atTime(12, 0), day.plusDays(2).atTime(13, 0), 5000, 0)
    }

    @Test
    fun perAppTotalsHourlyBucketsAndMonthlyTotals() = runBlocking {
        val start = day.atStartOfDay().toStamp()
        val end = day.plusDays(3).atStartOfDay().toStamp()
        val entries = reader.buildAppUsage(start, end, wifi, mobile, null)
        assertEquals(listOf(Triple(null, 5000L, 1900L), Triple("com.example.a", 5000L, 900L), Triple("com.example.b", 0L, 1000L)),
            entries.map { Triple(it.app.packageName, it.usage.wifiBytes, it.usage.mobileBytes) })

        // The plan leaves its excluded app out.
        val plan = DataPlan("h", "", excludedApps = listOf("com.example.b"))
        assertEquals(900, plan.queryUsedBytes(reader, start, end, null))

        // Two-hour buckets of the day: 03-04h falls in 02-04h, 05-07h is split over 04-06h and 06-08h.
        val hourly = reader.getHourlyUsage(HistoryRange(day, true), wifi, mobile)
        assertEquals(12, hourly.size)
        assertEquals(listOf(0L, 300L, 300L, 300L, 0L), hourly.take(5).map { it.usage.mobileBytes })

        val month = day.withDayOfMonth(1)
        assertEquals(5000, reader.sumUsageBytes(wifi, month, null, month.plusMonths(1)))
        assertEquals(1900, reader.sumUsageBytes(mobile, month, null, month.plusMonths(1)))
    }

    @Test
    fun dailyBudgetSurplusAndPace() = runBlocking {
        // A 20-day period that began 9 days ago: 45 % elapsed, 11 days left counting today.
        val plan = DataPlan("h", "", startDate = LocalDateTime.now().minusDays(9).toStamp(), interval = ResetInterval.DAY,
            intervalMultiplier = 20, mainDataSize = ByteSize(11_000))
        assertEquals(1000, QuotaEstimator.dailyBudget(plan, UsageAggregate(0)))
        add(TYPE_MOBILE, 10001, LocalDate.now().atStartOfDay(), LocalDate.now().atStartOfDay().plusSeconds(1), 250, 50)
        assertEquals(700, GlobalContext.get().get<QuotaEstimator>().estimateSurplus(plan, UsageAggregate(0)))

        fun pace(used: Long) = QuotaEstimator.classifyPace(plan, UsageAggregate(used))
        assertEquals(UsageTrend.POSITIVE, pace(1000))
        assertEquals(UsageTrend.POSITIVE, pace(4400))
        assertEquals(UsageTrend.NEUTRAL, pace(5500))
        assertEquals(UsageTrend.NEGATIVE, pace(8000))
        assertEquals(UsageTrend.NEGATIVE, pace(10_500))
    }
}
