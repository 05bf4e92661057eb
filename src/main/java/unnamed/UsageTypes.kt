package unnamed

import android.net.ConnectivityManager
import java.time.LocalDate
import java.time.LocalDateTime

/** The network a usage query covers; [id] is the NetworkStatsManager network type. */
enum class NetworkAccount(val id: Int?) {
    Mobile(ConnectivityManager.TYPE_MOBILE),
    Wifi(ConnectivityManager.TYPE_WIFI),
    None(null),
}

/** Which bytes of a usage count. */
enum class UsageMetric { Total, Received, Transmitted }

/** An app to count alone; no uid counts every app. */
data class AppFilter(val uid: Int? = null) {
    fun uidOrNull(): Int? = uid
}

/** One side of a usage query: the network, the bytes that count and the app filter. */
data class UsageQuery(
    val networkType: NetworkAccount,
    val metric: UsageMetric = UsageMetric.Total,
    val appFilter: AppFilter = AppFilter(),
)

/** Bytes of one uid, or of one time bucket ([period] to [endPeriod]). */
data class AppUsage @JvmOverloads constructor(
    var transmitted: Long = 0,
    var received: Long = 0,
    val uid: Int? = null,
    val period: LocalDateTime = LocalDateTime.MIN,
    val endPeriod: LocalDateTime = LocalDateTime.MIN,
    var packageName: String? = null,
) {
    fun totalBytes(): Long = transmitted + received

    fun bytes(metric: UsageMetric): Long = when (metric) {
        UsageMetric.Total -> totalBytes()
        UsageMetric.Received -> received
        UsageMetric.Transmitted -> transmitted
    }

    operator fun plus(other: AppUsage) =
        copy(transmitted = transmitted + other.transmitted, received = received + other.received)
}

/** An app as the usage lists show it. */
data class AppPackage(val uid: Int, val packageName: String?, val label: String)

/** Wi-Fi and mobile bytes of a day ([date]) or summed over [days] days. */
data class UsageTotals(val wifiBytes: Long = 0, val mobileBytes: Long = 0, val days: Int = 0, val date: LocalDate? = null) {
    constructor(date: LocalDate, wifiBytes: Long, mobileBytes: Long) : this(wifiBytes, mobileBytes, 1, date)
}

data class AppUsageEntry(val app: AppPackage, val usage: UsageTotals)

data class HourlyBucket(val startDate: LocalDateTime, val endDate: LocalDateTime, val usage: UsageTotals)

/** One weekday of this week: its short name and its received and sent bytes. */
data class WeekdayUsage(val label: String, val rxBytes: Long, val txBytes: Long)

/** The history's range: the month of [date], or the day alone when [showHours]. */
data class HistoryRange(val date: LocalDate, val showHours: Boolean) {
    fun dates(): Pair<LocalDate, LocalDate> =
        if (showHours) Pair(date, date.plusDays(1))
        else date.withDayOfMonth(1).let { Pair(it, it.plusMonths(1)) }
}

/** What the history lists: the apps of the range, or its hourly buckets. */
enum class ListType { AppList, HourList }

/** One day's bytes on the history's two queries. */
data class DayUsage(val date: LocalDate, val first: Long, val second: Long)

/** The apps of the history's list by row, whose settings a row opens. */
class UsageSource {
    @Volatile var value: List<AppPackage> = emptyList()

    fun get(index: Int) = Item(value[index].packageName.orEmpty())

    data class Item(val packageName: String)
}
