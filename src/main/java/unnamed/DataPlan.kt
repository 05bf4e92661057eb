/*
 * Holds one SIM's data plan as a serializable record and keeps its usage counters. Byte counts
 * from a NetworkUsageReader, minus excluded apps, first fill the extras that cover the queried
 * range, largest first, and whatever is left lands on the main counter. syncUsage walks forward
 * across period ends: it closes each period, optionally turns unused main quota into an extra, and
 * opens the next. updateUsage builds a TrafficSnapshot without changing the stored counters. The
 * subscriber ID is stored encrypted and decrypted at most once per instance. getResetDate and
 * getResetText work from startDate and the interval, not from the stored stamps.
 */
@file:UseSerializers(ByteSizeSerializer::class, ExtraSerializer::class)

package unnamed

import android.content.Context
import android.util.Base64
import com.caltarel.trafficlight.R
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.UseSerializers

/**
 * Most fields are vals and change only through copy. mainDataUsed, mainStartStamp,
 * mainExpiryStamp, extras and lastUpdateStamp are vars that consumeUsage and syncUsage reassign in
 * place. uiBackground defaults to simIndex + 1, or 0 when simIndex is -1.
 */
@Serializable
data class DataPlan (
    val hashedSubscriberID: String,
    val encryptedSubscriberID: String,
    val simIndex: Int = -1,
    val carrierName: String = "",
    /**
     * Whether the user has completed the setup flow for this plan.
     */
    val configured: Boolean = false,
    val startDate: Long = LocalDate.now().withDayOfMonth(1).atStartOfDay().toStamp(),
    val interval: ResetInterval = ResetInterval.MONTH,
    val intervalMultiplier: Int = 1,
    val recurring: Boolean = false,
    val excludedApps: List<String> = emptyList(),
    val notification: Boolean = false,
    val liveNotification: Boolean = false,
    val budgetWarning: Boolean = false,
    val safetyWarning: Boolean = false,
    /**
     * Last-known safety state ordinal, -1 when unknown.
     */
    val lastSafetyState: Int = -1,
    /**
     * Whether the over-budget notification has already been sent.
     */
    val budgetOvershotNotified: Boolean = false,
    val mainDataSize: ByteSize = ByteSize(0),
    val mainDataSizeUnit: DataUnit = DataUnit.GB,
    var mainDataUsed: Long = 0,
    var mainStartStamp: Long = startDate,
    var mainExpiryStamp: Long = Long.MAX_VALUE,
    var extras: List<DataPlanExtra> = emptyList(),
    var lastUpdateStamp: Long = 0,
    val uiBackground: Int = if (simIndex != -1) simIndex + 1 else 0,
    val uiColor: Int = 0,
    val note: String = "",
) {
    init {
        // getResetDate divides by intervalMultiplier, so zero would throw there; rejecting it here
        // also covers instances built through copy, since copy runs the constructor.
        require(intervalMultiplier > 0) { "intervalMultiplier must be positive, got $intervalMultiplier" }
    }

    companion object {
        val cache = ConcurrentHashMap<String, Any>()

        /** The Java callers' copy: a field whose bit (its place in DataPlan) is clear in [mask] takes the given value. */
        @JvmStatic
        fun copy(plan: DataPlan, simIndex: Int, startDate: Long, interval: ResetInterval?, intervalMultiplier: Int, recurring: Boolean,
                 excludedApps: List<String>?, notification: Boolean, liveNotification: Boolean, budgetWarning: Boolean,
                 safetyWarning: Boolean, lastSafetyState: Int, budgetOvershotNotified: Boolean, mainDataSize: ByteSize?,
                 mainDataSizeUnit: DataUnit?, mainDataUsed: Long, mainStartStamp: Long, extras: List<DataPlanExtra>?,
                 lastUpdateStamp: Long, uiBackground: Int, note: String?, mask: Int): DataPlan {
            // A set bit keeps the plan's old value. For example, mask = 1 shl 9 keeps excludedApps
            // and takes every other listed argument. Bits 0, 1, 3, 4, 20 and 24 are never read, so
            // hashedSubscriberID, encryptedSubscriberID, carrierName, configured, mainExpiryStamp
            // and uiColor always come from plan.
            fun <T> pick(bit: Int, value: T, old: T) = if (mask and (1 shl bit) == 0) value else old
            // A nullable argument may be null only when its bit is set; with the bit clear, the !!
            // throws NullPointerException.
            return plan.copy(simIndex = pick(2, simIndex, plan.simIndex), startDate = pick(5, startDate, plan.startDate),
                interval = pick(6, interval, plan.interval)!!, intervalMultiplier = pick(7, intervalMultiplier, plan.intervalMultiplier),
                recurring = pick(8, recurring, plan.recurring), excludedApps = pick(9, excludedApps, plan.excludedApps)!!,
                notification = pick(10, notification, plan.notification), liveNotification = pick(11, liveNotification, plan.liveNotification),
                budgetWarning = pick(12, budgetWarning, plan.budgetWarning), safetyWarning = pick(13, safetyWarning, plan.safetyWarning),
                lastSafetyState = pick(14, lastSafetyState, plan.lastSafetyState),
                budgetOvershotNotified = pick(15, budgetOvershotNotified, plan.budgetOvershotNotified),
                mainDataSize = pick(16, mainDataSize, plan.mainDataSize)!!, mainDataSizeUnit = pick(17, mainDataSizeUnit, plan.mainDataSizeUnit)!!,
                mainDataUsed = pick(18, mainDataUsed, plan.mainDataUsed), mainStartStamp = pick(19, mainStartStamp, plan.mainStartStamp),
                extras = pick(21, extras, plan.extras)!!, lastUpdateStamp = pick(22, lastUpdateStamp, plan.lastUpdateStamp),
                uiBackground = pick(23, uiBackground, plan.uiBackground), note = pick(25, note, plan.note)!!)
        }
    }

    /**
     * MONTH adds one calendar month, which java.time clamps at month end: Jan 31 becomes Feb 28 in
     * a non-leap year. DAY adds intervalMultiplier days.
     */
    fun nextResetStamp(currentStamp: Long): Long {
        val current = currentStamp.toLocalDateTime()
        return when(interval) {
            ResetInterval.MONTH -> current.plusMonths(1).toStamp()
            ResetInterval.DAY   -> current.plusDays(intervalMultiplier.toLong()).toStamp()
        }
    }

    /**
     * Only extras whose own window covers the whole [startStamp, endStamp] range take bytes. A
     * limit of 0 or less counts as unlimited and absorbs everything it reaches. Example: delta
     * 700, extra A with limit 1000 and 600 used, extra B with limit 500 and 0 used. A is taken
     * first and gets 400, then B gets 300, and mainDataUsed is unchanged.
     */
    fun consumeUsage(delta: Long, startStamp: Long, endStamp: Long) {
        val list = extras.toMutableList()
        val positions = list.indices
        val valid = positions.filter { index ->
            list[index].startStamp <= startStamp && list[index].expiryStamp >= endStamp
        }
        val sorted = valid.sortedByDescending { list[it].dataAmount.bytes }
        var rem = delta
        for (idx in sorted) {
            val extra = list[idx]
            val usage = extra.dataUsed
            val limit = extra.dataAmount.bytes
            val available = (if (limit <= 0) Long.MAX_VALUE else limit - usage)
            val add = min(available, rem)
            rem -= add
            list[idx] = DataPlanExtra.copy(extra, usage + add, 0x40)
        }

        // The working list is a copy, so extras is replaced only after every extra has been
        // updated.
        mainDataUsed += rem
        extras = list
    }

    /**
     * Decrypted subscriber ID, resolved once on first access and cached for the
     * lifetime of this [DataPlan] instance. Only [encryptedSubscriberID] is serialized.
     *
     * Returns null if decryption fails or the stored value is the disabled-SIM
     * fallback sentinel.
     */
    @Transient
    private var subscriberIdCache: String? = null
    /**
     * Kept separately from the cached value because null is a valid result; after the first
     * attempt, even a failed one, decryption is not retried for this instance.
     */
    @Transient
    private var subscriberIdResolved: Boolean = false

    fun getSubscriberId(): String? {
        if (!subscriberIdResolved) {
            subscriberIdCache = runCatching {
                // The decoded bytes are a 12-byte IV followed by the ciphertext and its 128-bit
                // GCM tag. Input that is too short or fails authentication throws inside
                // runCatching, which logs the error and yields null.
                val combined = Base64.decode(encryptedSubscriberID, Base64.NO_WRAP)
                val iv = combined.sliceArray(0 until 12)
                val ciphertext = combined.sliceArray(12 until combined.size)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    KeystoreCrypto.get("data_plan_key"),
                    GCMParameterSpec(128, iv),
                )
                cipher.doFinal(ciphertext).toString(Charsets.UTF_8)
            }.onFailure { Logger.e(it) }
                .getOrNull()
                ?.takeIf { it != "__shizuku_disabled_sim_fallback__" }
            subscriberIdResolved = true
        }
        return subscriberIdCache
    }

    suspend fun queryUsedBytes(reader: NetworkUsageReader, startStamp: Long, endStamp: Long, subscriberId: String?): Long {
        // Sums the total bytes of every mobile-account entry in the range whose package is not in
        // excludedApps.
        return reader.queryNetworkStats(startStamp, endStamp, subscriberId, NetworkAccount.Mobile)
            .filter { it.packageName !in excludedApps }
            .sumOf { it.totalBytes() }
    }

    /**
     * The parameter shadows the recurring property. With false, it returns the latest period
     * boundary at or before now; with true, it returns the boundary after that.
     */
    fun getResetDate(recurring: Boolean): LocalDateTime {
        val now = LocalDateTime.now()
        val start = startDate.toLocalDateTime()
        val currentReset: LocalDateTime = when (interval) {
            ResetInterval.MONTH -> {
                val months = ChronoUnit.MONTHS.between(start, now)
                // Adding the whole month count to start, instead of stepping one month at a time,
                // avoids clamping drift: Jan 31 plus 2 months is Mar 31, not Mar 28. When start
                // lies in the future, the count truncates toward zero, and this step moves the
                // result back one month.
                start.plusMonths(months).let { if (it > now) it.minusMonths(1) else it }
            }
            ResetInterval.DAY -> {
                val days = ChronoUnit.DAYS.between(start, now)
                val period = intervalMultiplier.toLong()
                // Example: start Jan 15, multiplier 7, now Jan 30 10:00. That is 15 days, which
                // rounds down to 14, giving Jan 29. With recurring true, the result is Feb 5.
                start.plusDays((days / period) * period).let { if (it > now) it.minusDays(period) else it }
            }
        }
        return if (recurring) when (interval) {
            ResetInterval.MONTH -> currentReset.plusMonths(1)
            ResetInterval.DAY   -> currentReset.plusDays(intervalMultiplier.toLong())
        } else currentReset
    }

    suspend fun updateUsage(reader: NetworkUsageReader): TrafficSnapshot {
        withContext(Dispatchers.IO) { NetworkStatsPoll.refresh(reader) }
        val now = LocalDateTime.now().toStamp()
        // Query up to the start of tomorrow so the whole current day is included.
        val tomorrow = LocalDate.now().plusDays(1).atStartOfDay().toStamp()

        var total = mainDataUsed
        // Mapping builds a new list, so the loop below writes to the snapshot's extras and not to
        // the plan's.
        val updatedExtras = extras.map { DataPlanExtra.copy(it, 0, 0x44) }.toMutableList()
        // If now is not after lastUpdateStamp, no query runs and the snapshot reports the stored
        // counters.
        if (now > lastUpdateStamp) {
            var usedSinceUpdate = queryUsedBytes(reader, lastUpdateStamp, tomorrow, getSubscriberId())
            val positions = updatedExtras.indices
            // The rule differs from consumeUsage: an extra qualifies if it had started by
            // lastUpdateStamp and is still valid at now.
            val applicable = positions.filter { index ->
                updatedExtras[index].startStamp <= lastUpdateStamp && updatedExtras[index].expiryStamp >= now
            }
            val sorted = applicable.sortedByDescending { updatedExtras[it].dataAmount.bytes }
            for (idx in sorted) {
                val extra = updatedExtras[idx]
                val used = extra.dataUsed
                val limit = extra.dataAmount.bytes
                val available = (if (limit <= 0) Long.MAX_VALUE else limit - used)
                val add = min(available, usedSinceUpdate)
                usedSinceUpdate -= add

                updatedExtras[idx] = DataPlanExtra.copy(extra, used + add, 0x40)
            }
            total += usedSinceUpdate
        }

        return TrafficSnapshot(total, mainDataSizeUnit, updatedExtras)
    }

    suspend fun syncUsage(reader: NetworkUsageReader, fromStamp: Long, toStamp: Long) {
        var baseStamp = fromStamp

        // Rollover is needed when toStamp passes the current expiry, or reaches it exactly while
        // baseStamp is still before it. With the default expiry of Long.MAX_VALUE, this holds only
        // if toStamp is Long.MAX_VALUE.
        if (toStamp > mainExpiryStamp || (baseStamp < mainExpiryStamp && toStamp == mainExpiryStamp)) {
            var usedThisRange = queryUsedBytes(reader, baseStamp, mainExpiryStamp, getSubscriberId())
            do {
                consumeUsage(usedThisRange, baseStamp, mainExpiryStamp)
                val resetStamp = nextResetStamp(mainExpiryStamp)
                if (recurring) {
                    // Read after consumeUsage and before mainDataUsed is cleared. Example: a 10 GB
                    // quota with 7 GB used carries a 3 GB extra into the next period. A quota of 0
                    // carries nothing.
                    val left = mainDataSize.bytes - mainDataUsed
                    if (left > 0) {
                        extras += DataPlanExtra(ByteSize(left), mainDataSizeUnit, 0, mainExpiryStamp, resetStamp, 0)
                    }
                }
                // The carried extra expires at resetStamp, which is later than the old expiry, so
                // it survives; extras ending at or before the closing expiry are dropped.
                extras = extras.filter { it.expiryStamp > mainExpiryStamp }
                mainDataUsed = 0
                baseStamp = mainExpiryStamp
                mainStartStamp = baseStamp
                mainExpiryStamp = resetStamp
                // This is the negation of the entry test, using the advanced stamps. Example:
                // expiry Mar 1, from Feb 20, to Mar 10, MONTH. One pass consumes Feb 20 to Mar 1
                // and moves expiry to Apr 1, the loop stops, and the tail below consumes Mar 1 to
                // Mar 10.
                if (toStamp <= mainExpiryStamp && (baseStamp >= mainExpiryStamp || toStamp != mainExpiryStamp)) {
                    break
                }
                usedThisRange = queryUsedBytes(reader, baseStamp, mainExpiryStamp, getSubscriberId())
            } while (true)
        }

        // Charges the span inside the current period that the loop did not consume.
        if (toStamp > baseStamp) {
            val usedThisRange = queryUsedBytes(reader, baseStamp, toStamp, getSubscriberId())
            consumeUsage(usedThisRange, baseStamp, toStamp)
        }
    }

    fun getResetText(context: Context): String {
        val diff = Duration.between(LocalDateTime.now(), getResetDate(true))
        // Both counts round up. Example: 5 h 30 min left gives toDays 0, so days is 1, and the
        // hours branch shows 6. Two days and 3 hours gives 3 days.
        val days = diff.toDays().toInt() + 1
        return if (days == 1) {
            val hours = (diff.toHours()).toInt() + 1
            context.resources.getQuantityString(R.plurals.resets_in_hours, hours, hours)
        } else {
            context.resources.getQuantityString(R.plurals.resets_in_days, days, days)
        }
    }
}
