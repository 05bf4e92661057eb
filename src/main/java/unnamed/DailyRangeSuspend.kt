/*
 * Fills one day's slot in a shared list of daily usage. The day is baseDate plus index days, and
 * the repository sums the bytes for each of up to two queries on that day.
 */
package unnamed

import java.time.LocalDate
import java.util.ArrayList

class DailyRangeSuspend(
    private val index: Int,
    private val baseDate: LocalDate,
    private val primary: UsageQuery?,
    private val secondary: UsageQuery?,
    private val entries: ArrayList<DayUsage>,
    private val repository: NetworkUsageReader,
) {
    suspend fun invoke(): Unit {
        // Working in epoch days lets the offset cross month and year boundaries.
        val day = LocalDate.ofEpochDay(baseDate.toEpochDay() + index)
        val primaryBytes = primary?.let { networkUsage -> repository.sumUsageBytes(networkUsage, day) }
        val secondaryBytes = secondary?.let { networkUsage -> repository.sumUsageBytes(networkUsage, day) }
        // Index must lie within entries; the entry's date is kept, and a null query stores 0
        // bytes.
        val entry = entries[index]
        entries[index] = DayUsage(entry.date, primaryBytes ?: 0L, secondaryBytes ?: 0L)
    }
}
