/*
 * Recomputes every stored data plan's usage and posts warning notifications when a plan crosses
 * its budget or changes pace class. `onReceive` ignores the intent's contents: it keeps the
 * broadcast alive with `goAsync` and runs `updateNotifications` in the injected scope. Each plan's
 * bytes are counted from its reset date to now, and the count then feeds the surplus estimate and
 * the pace classification. Two persisted fields keep notifications from repeating:
 * `budgetOvershotNotified` and `lastSafetyState`. All plans, changed or not, are saved back at the
 * end.
 */
package com.caltarel.trafficlight.widget

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.caltarel.trafficlight.MainActivity
import com.caltarel.trafficlight.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.Logger
import unnamed.NetworkUsageReader
import unnamed.DataPlanDao
import unnamed.QuotaEstimator
import unnamed.UsageAggregate
import unnamed.UsageTrend
import unnamed.runQuery
import unnamed.toStamp
import java.time.LocalDateTime

class WidgetUpdateReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * All four dependencies are injected lazily and resolved on first use inside the coroutine.
     */
    val scope: Lazy<CoroutineScope> = inject()
    val planRepositoryLazy: Lazy<DataPlanDao> = inject()
    val safetyCheckerLazy: Lazy<QuotaEstimator> = inject()
    val usageReaderLazy: Lazy<NetworkUsageReader> = inject()

    override fun onReceive(context: Context, intent: Intent) {
        // `finish` sits in the `finally` block, so the broadcast is released even when the update
        // throws.
        val pendingResult = goAsync()

        scope.value.launch {
            try {
                updateNotifications(context)
            } finally {
                pendingResult.finish()
            }
        }
    }

    suspend fun updateNotifications(context: Context) {
        val planRepository = planRepositoryLazy.value
        // Read-only query outside of a transaction
        val storedPlans = runQuery(planRepository.database, true, false) { connection ->
            planRepository.readPlans(connection)
        }
        // Maps each plan to itself or an updated copy; `current` carries the overshoot change into
        // the pace check.
        val plans = storedPlans.map { plan ->
            var current = plan
            // Window runs from `getResetDate(false)` to now, for the plan's own subscriber id.
            val usedData = current.queryUsedBytes(usageReaderLazy.value, current.getResetDate(false).toStamp(), LocalDateTime.now().toStamp(), current.getSubscriberId())
            if (current.recurring) {
                val surplus = safetyCheckerLazy.value.estimateSurplus(current, UsageAggregate(usedData))
                // Notifies once per overshoot. For example, surplus 0 with the flag false posts
                // and sets the flag; a later surplus of -5 posts nothing; a surplus of 100 clears
                // the flag so the next overshoot posts again.
                if (surplus <= 0L && !current.budgetOvershotNotified) {
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val intent = Intent(context, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val simSlot = current.simIndex
                    val pendingIntent =
                        PendingIntent.getActivity(context, simSlot, intent, PendingIntent.FLAG_IMMUTABLE)
                    // User-facing SIM number is 1-based: `simIndex` 0 shows as 1.
                    val simName = context.getString(R.string.sim_card) + " " + (simSlot + 1)
                    val notification = NotificationCompat.Builder(context, "PlanWarningNotification")
                        .setSmallIcon(R.drawable.warning)
                        .setContentTitle(context.getString(R.string.budget_overshoot_notif_title))
                        .setContentText(context.getString(R.string.budget_overshoot_notif_text, simName))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build()
                    try {
                        // Id `simSlot` + 1000 per SIM (SIM 0 → 1000), so a new overshoot notice
                        // replaces the old one for that SIM.
                        notificationManager.notify(simSlot + 1000, notification)
                    } catch (e: Exception) {
                        Logger.error()
                    }
                    // The flag is set after the try, whether or not `notify` succeeded.
                    current = current.copy(budgetOvershotNotified = true)
                } else if (surplus > 0L && current.budgetOvershotNotified) {
                    current = current.copy(budgetOvershotNotified = false)
                }
            }

            // Checked for every plan with `safetyWarning`, independent of `recurring`.
            if (current.safetyWarning) {
                val status = QuotaEstimator.classifyPace(current, UsageAggregate(usedData))
                val ordinal = status.ordinal
                // The enum ordinal is what gets persisted, so reordering `UsageTrend` would change
                // the meaning of stored values.
                if (current.lastSafetyState != ordinal) {
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val intent = Intent(context, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val simSlot = current.simIndex
                    val pendingIntent =
                        PendingIntent.getActivity(context, simSlot, intent, PendingIntent.FLAG_IMMUTABLE)
                    val statusText = when (status) {
                        UsageTrend.POSITIVE -> context.getString(R.string.safe)
                        UsageTrend.NEUTRAL -> context.getString(R.string.neutral)
                        UsageTrend.NEGATIVE -> context.getString(R.string.unsafe)
                    }
                    val simName = context.getString(R.string.sim_card) + " " + (simSlot + 1)
                    val notification = NotificationCompat.Builder(context, "PlanWarningNotification")
                        .setSmallIcon(R.drawable.shield)
                        .setContentTitle(context.getString(R.string.safety_status_notif_title))
                        .setContentText(context.getString(R.string.safety_status_notif_text, simName, statusText))
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build()
                    try {
                        // Pace notices use the 2000 range (SIM 1 → 2001), separate from overshoot
                        // ids.
                        notificationManager.notify(simSlot + 2000, notification)
                    } catch (e: Exception) {
                        Logger.error()
                    }
                    // This copy is the lambda's result for the plan.
                    current.copy(lastSafetyState = ordinal)
                } else {
                    current
                }
            } else {
                current
            }
        }

        // Writes every mapped plan, including unchanged ones.
        planRepository.saveAll(plans)
    }

    companion object {
        const val defaultFlag = 0
    }
}
