package unnamed

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

enum class ResetInterval { MONTH, DAY }

/** A plan's usage at one moment: bytes charged to the main plan, its unit, the add-ons' state. */
data class TrafficSnapshot(val bytes: Long, val unit: DataUnit, val extras: List<DataPlanExtra>)

/** A plan's usage of its period, as the budget and pace rules take it. */
data class UsageAggregate(val usedBytes: Long)

/** Pace of a plan's usage: safe, neutral, unsafe (the warnings store the ordinal). */
enum class UsageTrend { POSITIVE, NEUTRAL, NEGATIVE }

fun LocalDateTime.toStamp(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

fun LocalDate.toStartOfDayMillis(): Long = atStartOfDay().toStamp()

fun Long.toLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
