/*
 * Reads per-app network usage through the repository on the IO dispatcher and reshapes it for
 * display. It builds per-app lists led by a total entry, byte sums over a date range, received and
 * transmitted totals for each day of the current week, and two-hour buckets for a range. Each
 * public query goes through queryNetworkStats or the repository, and no state is kept between
 * calls apart from the constructor fields.
 */
package unnamed

import android.app.usage.NetworkStatsManager
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkUsageReader(
    @JvmField val statsManager: NetworkStatsManager,
    val repository: UsageRepository,
) {
    suspend fun queryUsageTotal(
        subscriberId: String?,
        start: Long,
        end: Long,
    ) = withContext(Dispatchers.IO) {
        repository.total(subscriberId, start, end)
    }

    suspend fun queryNetworkStats(
        start: Long,
        end: Long,
        subscriberId: String?,
        networkType: NetworkAccount,
    ): MutableList<AppUsage> =
        withContext(Dispatchers.IO) {
            repository.query(start, end, subscriberId, networkType)
        }

    /** Per-app usage on both accounts, led by a total entry and without duplicate uids. */
    suspend fun buildAppUsage(
        start: Long,
        end: Long,
        wifiAccount: UsageQuery,
        mobileAccount: UsageQuery,
        subscriberId: String?,
    ): List<AppUsageEntry> {
        val wifi = queryNetworkStats(start, end, subscriberId, wifiAccount.networkType)
        val mobile = queryNetworkStats(start, end, subscriberId, mobileAccount.networkType)
        // union yields a Set, so each uid from either account or extraUids appears once; null uids
        // are dropped on the next line.
        val uids = (wifi.map { it.uid } union mobile.map { it.uid }) union UsageRepository.extraUids
        val entries = uids.filterNotNull().map { uid ->
            val wifiUsage = wifi.firstOrNull { it.uid == uid } ?: AppUsage()
            val mobileUsage = mobile.firstOrNull { it.uid == uid } ?: AppUsage()
            AppUsageEntry(
                repository.getApp(uid),
                UsageTotals(wifiUsage.bytes(wifiAccount.metric), mobileUsage.bytes(mobileAccount.metric), 1),
            )
        }.toMutableList()
        // The total is summed before the total entry is inserted, so it never counts itself.
        val total = UsageTotals(
            entries.sumOf { it.usage.wifiBytes },
            entries.sumOf { it.usage.mobileBytes },
            1,
        )
        entries.sortWith(compareByDescending<AppUsageEntry> { it.usage.wifiBytes + it.usage.mobileBytes })
        entries.add(0, AppUsageEntry(UsageRepository.totalApp, total))
        // Lists are sorted stably, so this moves the total uid to the front (false sorts before
        // true) and keeps the descending byte order among the rest.
        entries.sortWith(compareBy<AppUsageEntry> { it.app.uid != UsageRepository.totalApp.uid })
        // Zero-byte entries are removed, the total included when everything is zero, so the result
        // can be empty; distinctBy then keeps the first entry per uid.
        entries.removeAll { it.usage.wifiBytes + it.usage.mobileBytes == 0L }
        return entries.distinctBy { it.app.uid }.toList()
    }

    suspend fun sumUsageBytes(
        account: UsageQuery,
        startDate: LocalDate,
        subscriberId: String? = null,
        endDate: LocalDate = startDate.plusDays(1),
    ): Long {
        val usages = queryNetworkStats(
            startDate.toStartOfDayMillis(),
            endDate.toStartOfDayMillis(),
            subscriberId,
            account.networkType,
        )
        // Without a uid filter every entry counts, otherwise only the filtered app's
        return usages.sumOf {
            if (it.uid == account.appFilter.uid || account.appFilter.uidOrNull() == null) it.bytes(account.metric) else 0L
        }
    }

    suspend fun getWeekUsage(
        subscriberId: String?,
        networkType: NetworkAccount,
    ): List<WeekdayUsage> {
        val fields = WeekFields.of(Locale.getDefault())
        val firstDayOfWeek = fields.firstDayOfWeek
        val weekdays = MutableList(7) { i ->
            val dayOfWeek = firstDayOfWeek.plus(i.toLong())
            val abbr = dayOfWeek.getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault())
                .replaceFirstChar { it.uppercase() }
            WeekdayUsage(abbr, 0L, 0L)
        }
        val today = LocalDate.now()
        // Zero-based position of today in the locale's week, e.g. a Sunday-start week on a
        // Wednesday gives 4 - 1 = 3, so days 0..3 are queried and later days stay at zero.
        val todayIndex = today.get(fields.dayOfWeek()) - 1
        coroutineScope {
            for (dayIndex in 0..todayIndex) {
                // Each day is queried concurrently and writes only its own index; coroutineScope
                // waits for all of them before the weekdays are returned.
                launch {
                    // Days are counted back from today, e.g. dayIndex 0 with todayIndex 3 is three
                    // days ago.
                    val day = today.minusDays((todayIndex - dayIndex).toLong())
                    val usages = queryNetworkStats(
                        day.toStartOfDayMillis(),
                        day.plusDays(1).toStartOfDayMillis(),
                        subscriberId,
                        networkType,
                    )
                    weekdays[dayIndex] = WeekdayUsage(
                        weekdays[dayIndex].label,
                        usages.sumOf { it.received },
                        usages.sumOf { it.transmitted },
                    )
                }
            }
        }
        return weekdays.toList()
    }

    suspend fun getHourlyUsage(
        range: HistoryRange,
        wifiAccount: UsageQuery,
        mobileAccount: UsageQuery,
    ): List<HourlyBucket> {
        val pair = range.dates()
        val start = pair.first.atStartOfDay().toStamp()
        val end = pair.second.atStartOfDay().toStamp()
        val oneHourMillis = 1000L * 60 * 60
        val twoHoursMillis = 2 * oneHourMillis

        // The two accounts are queried one after the other, not concurrently.
        val wifi = withContext(Dispatchers.IO) {
            repository.queryBuckets(wifiAccount.networkType, wifiAccount.appFilter.uidOrNull(), start, end)
        }
        val mobile = withContext(Dispatchers.IO) {
            repository.queryBuckets(mobileAccount.networkType, mobileAccount.appFilter.uidOrNull(), start, end)
        }

        // Two-hour buckets keyed by their offset from the start of the range
        val buckets = 0L..(end - start) step twoHoursMillis
        // Every bucket key is seeded with 0 so getValue below cannot fail. The progression is
        // closed: a one-day range of 86,400,000 ms gives keys 0 to 86,400,000 in 7,200,000 steps,
        // 13 keys in all.
        val wifiUsage = buckets.associateWith { 0L }.toMutableMap()
        val mobileUsage = buckets.associateWith { 0L }.toMutableMap()
        for ((usages, account, bucketTotals) in listOf(
            Triple(wifi, wifiAccount, wifiUsage),
            Triple(mobile, mobileAccount, mobileUsage),
        )) {
            for (entry in usages) {
                val entryRange = (entry.period.toStamp() - start)..(entry.endPeriod.toStamp() - start)
                for (bucketStart in buckets) {
                    val bucketRange = bucketStart..(bucketStart + twoHoursMillis)
                    // Overlap is the clipped intersection length, e.g. an entry from 1h to 3h
                    // overlaps bucket 0 (0 to 2h) by 1h and bucket 2h by 1h, so each gets half its
                    // bytes.
                    val overlap = maxOf(
                        0L,
                        minOf(entryRange.endInclusive, bucketRange.endInclusive) - maxOf(entryRange.start, bucketStart),
                    ).toDouble()
                    val length = entryRange.endInclusive - entryRange.start
                    // Share of the entry's bytes that falls into this bucket
                    val fraction = if (length == 0L) {
                        // A zero-length entry adds all its bytes to every closed bucket range
                        // containing its start, and a point on a shared edge lies in two adjacent
                        // ranges.
                        if (entryRange.start in bucketRange) 1.0 else 0.0
                    } else {
                        overlap / length
                    }
                    bucketTotals[bucketStart] =
                        bucketTotals.getValue(bucketStart) + (entry.bytes(account.metric) * fraction).toLong()
                }
            }
        }

        val dayStart = start.toLocalDateTime()
        return (0..22 step 2).map { hour ->
            val bucketStart = dayStart.withHour(hour)
            val bucketEnd = dayStart.withHour(hour).plusHours(2)
            // Keys are folded modulo 24 hours onto a time of day, e.g. the closing key 86,400,000
            // of a one-day range adds to hour 0.
            val wifiBytes = wifiUsage.filter { it.key % (12L * twoHoursMillis) == hour * oneHourMillis }.values.sum()
            val mobileBytes = mobileUsage.filter { it.key % (12L * twoHoursMillis) == hour * oneHourMillis }.values.sum()
            HourlyBucket(
                startDate = bucketStart,
                endDate = bucketEnd,
                usage = UsageTotals(range.date, wifiBytes, mobileBytes),
            )
        }
    }
}
