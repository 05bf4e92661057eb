/*
 * Estimates how a mobile data plan is being spent, using the plan's quota and reset dates and
 * usage read through the network usage reader. It computes a per-day allowance, the allowance left
 * for today, the top app entries of the current period, a comparison of the last day's usage with
 * the days before it, and a pace rating against elapsed time.
 */
package unnamed

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.math.roundToInt

class QuotaEstimator(@JvmField val usageReader: NetworkUsageReader) {

    suspend fun estimateSurplus(plan: DataPlan, aggregate: UsageAggregate): Long {
        val budget = dailyBudget(plan, aggregate)
        // For a plan that resets every day, the budget is returned as is. Otherwise today's mobile
        // usage is subtracted and the result is clamped at zero; for example, a 1,000 MB budget
        // with 400 MB used today gives 600 MB.
        if (plan.interval == ResetInterval.DAY && plan.intervalMultiplier == 1) {
            return budget
        }

        val today = LocalDate.now()
        // The reader's fourth parameter keeps its default value
        val used = usageReader.sumUsageBytes(
            UsageQuery(NetworkAccount.Mobile),
            today,
            plan.getSubscriberId()
        )
        return maxOf(budget - used, 0L)
    }

    suspend fun fetchFilteredEntries(plan: DataPlan): List<AppUsageEntry> {
        val start = plan.getResetDate(false).toStamp()
        // The range runs from the current period's start to the start of tomorrow, so all of today
        // is included.
        val end = LocalDate.now().plusDays(1).toStartOfDayMillis()
        val rows = usageReader.buildAppUsage(
            start,
            end,
            UsageQuery(NetworkAccount.Mobile),
            UsageQuery(NetworkAccount.None),
            plan.getSubscriberId()
        )
        // Drops the total row, then keeps the first three entries in the order the reader returned
        // them.
        return rows
            .filter { it.app != UsageRepository.totalApp }
            .take(3)
    }

    suspend fun computeUsageDeviation(plan: DataPlan): Int {
        val now = LocalDateTime.now()
        val today = now.toStamp()
        val hourMs = 60 * 60 * 1000L

        val lastDay = usageReader.queryNetworkStats(today - hourMs * 24, today, plan.getSubscriberId(), NetworkAccount.Mobile)
        // Average per hour over the last 24 hours.
        val avgDaily = lastDay.sumOf { it.totalBytes() } / 24.0

        val lastWeek = usageReader.queryNetworkStats(today - hourMs * 24 * 7, today - hourMs * 24, plan.getSubscriberId(), NetworkAccount.Mobile)
        // Average per hour over the six days before that (144 hours), floored at 1.0 so an idle
        // week cannot cause division by zero. For example, 48 MB in the last day (2 MB/h) against
        // 216 MB before it (1.5 MB/h) gives 33.
        val avgWeekday = maxOf(lastWeek.sumOf { it.totalBytes() } / 144.0, 1.0)

        return (((avgDaily / avgWeekday) - 1.0) * 100.0).roundToInt()
    }

    companion object {

        /**
         * Ideal amount: (Total Quota - Total Usage) / Days Remaining, counting today
         */
        @JvmStatic
        fun dailyBudget(plan: DataPlan, aggregate: UsageAggregate): Long {
            // toDays truncates, so 4 days and 5 hours left gives 4 and a divisor of 5; 10 GB
            // remaining then yields 2 GB per day. Usage beyond the quota clamps the remaining
            // amount to zero.
            val remaining = maxOf(plan.mainDataSize.bytes - aggregate.usedBytes, 0L)
            val nextReset = plan.getResetDate(true)
            val days = Duration.between(LocalDateTime.now(), nextReset).toDays()
            return remaining / (days + 1L)
        }

        /**
         * Compares the share of the quota already used with the share of the period already elapsed.
         */
        @JvmStatic
        fun classifyPace(plan: DataPlan, aggregate: UsageAggregate): UsageTrend {
            // A quota of zero or less has no meaningful ratio and is reported as NEUTRAL.
            val total = plan.mainDataSize.bytes
            if (total <= 0L) return UsageTrend.NEUTRAL

            val usedRatio = aggregate.usedBytes.toDouble() / total
            val start = plan.getResetDate(false)
            val end = plan.getResetDate(true)
            val elapsed = Duration.between(start, LocalDateTime.now()).seconds.toDouble()
            val totalPeriod = Duration.between(start, end).seconds.toDouble()
            val timeRatio = elapsed / totalPeriod
            val delta = if (usedRatio.isNaN()) 0.0 else usedRatio - timeRatio

            // The fixed cut-offs are checked first: over 95% used is NEGATIVE and under 10% is
            // POSITIVE, regardless of time. Otherwise, usage at or below the time share is
            // POSITIVE. For example, 50% used with 45% elapsed gives a delta of 0.05, which is
            // NEUTRAL; with 30% elapsed the delta is 0.2, which is NEGATIVE.
            return when {
                usedRatio > 0.95   -> UsageTrend.NEGATIVE
                usedRatio < 0.1    -> UsageTrend.POSITIVE
                delta <= 0.0       -> UsageTrend.POSITIVE
                delta <= 0.1       -> UsageTrend.NEUTRAL
                else               -> UsageTrend.NEGATIVE
            }
        }
    }

}
