package unnamed

import java.time.LocalDate

class DateRangeContinuation(private val owner: HistoryViewModel) {

    suspend fun appUsage(pending: Pair<*, *>): List<AppUsageEntry> {
        // The casts throw ClassCastException unless pending holds a HistoryRange first and a nested
        // Pair of two UsageQuery values second.
        val historyRange = pending.first as HistoryRange
        val selection = pending.second as Pair<*, *>
        val range = historyRange.dates()
        val reader = owner.reader
        // Both bounds use atStartOfDay, so the end stamp marks the start of the end date rather
        // than its close; a range from the 3rd to the 5th yields stamps for midnight on the 3rd
        // and midnight on the 5th.
        val start = (range.first as LocalDate).atStartOfDay().toStamp()
        val end = (range.second as LocalDate).atStartOfDay().toStamp()
        val primary = selection.first as UsageQuery
        val secondary = selection.second as UsageQuery
        return reader.buildAppUsage(start, end, primary, secondary, null)
    }

    suspend fun hourlyUsage(pending: Pair<*, *>): List<HourlyBucket> {
        // Unlike appUsage, the range goes to the reader whole instead of as stamps; the same casts
        // apply to pending.
        val historyRange = pending.first as HistoryRange
        val selection = pending.second as Pair<*, *>
        val reader = owner.reader
        val primary = selection.first as UsageQuery
        val secondary = selection.second as UsageQuery
        return reader.getHourlyUsage(historyRange, primary, secondary)
    }
}
