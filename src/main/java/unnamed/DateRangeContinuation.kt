package unnamed

import java.time.LocalDate

class DateRangeContinuation(private val owner: PlanViewModel) {

    suspend fun dailyUsage(pending: Pair<*, *>): List<AppUsageEntry> {
        // The casts throw ClassCastException unless pending holds a RangePlan first and a nested
        // Pair of two UsageQuery values second.
        val plan = pending.first as RangePlan
        val selection = pending.second as Pair<*, *>
        val range = plan.dates()
        val repository = owner.repository
        // Both bounds use start of day, so end is midnight opening the second date, not its close.
        val start = (range.first as LocalDate).atStartOfDay().toStamp()
        val end = (range.second as LocalDate).atStartOfDay().toStamp()
        val primary = selection.first as UsageQuery
        val secondary = selection.second as UsageQuery
        return repository.buildDailyUsage(start, end, primary, secondary, null)
    }

    suspend fun hourlyUsage(pending: Pair<*, *>): List<HourlyBucket> {
        val plan = pending.first as RangePlan
        val selection = pending.second as Pair<*, *>
        val repository = owner.repository
        val primary = selection.first as UsageQuery
        val secondary = selection.second as UsageQuery
        return repository.getHourlyUsage(plan, primary, secondary)
    }
}
