package unnamed

import java.time.LocalDate

class DateRangeContinuation(private val owner: PlanViewModel) {

    suspend fun dailyUsage(pending: DatePair): List<ClientUsageStats.DailyUsage> {
        // The casts throw ClassCastException unless pending holds a RangePlan first and a nested
        // DatePair of two SpeedSamples second.
        val plan = pending.first as RangePlan
        val selection = pending.second as DatePair
        val range = plan.currentDates()
        val repository = owner.repository
        // Both bounds use start of day, so end is midnight opening the second date, not its close.
        val start = DateTimeUtils.toEpochMillis((range.first as LocalDate).atStartOfDay())
        val end = DateTimeUtils.toEpochMillis((range.second as LocalDate).atStartOfDay())
        val frame = selection.first as SpeedSample
        val wifiDraft = selection.second as SpeedSample
        return repository.buildDailyUsage(start, end, frame, wifiDraft, null)
    }

    suspend fun hourlyUsage(pending: DatePair): List<ClientUsageStats.HourlyUsage> {
        val plan = pending.first as RangePlan
        val selection = pending.second as DatePair
        val repository = owner.repository
        val frame = selection.first as SpeedSample
        val wifiDraft = selection.second as SpeedSample
        return repository.buildHourlyUsage(plan, frame, wifiDraft)
    }
}
