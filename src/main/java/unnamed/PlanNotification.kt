/*
 * Keeps an ongoing, silent notification that shows a data plan's usage against the plan size.
 * Construction starts a first refresh and builds the initial builder and notification. setVisible
 * and launchUpdate then cancel or start a refresh job. Each refresh reads usage through the plan
 * and formats it. It then either rebuilds a promoted live notification or changes the shared
 * builder to use a drawn usage icon, and posts the result under this instance's id.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.caltarel.trafficlight.MainActivity
import com.caltarel.trafficlight.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlanNotification(
    appScope: CoroutineScope,
    context: Context,
    notificationManager: NotificationManager,
    id: Int,
    val plan: DataPlan,
    val usageReader: NetworkUsageReader,
    val settingsStore: SettingsStore
): NotificationBase(appScope, context, notificationManager, id) {
    /**
     * Passed to every formatWith call, so the title, the drawn icon and the short critical text
     * all switch units together.
     */
    var useBits = false


    init {
        this.scope.launch { updateNotification() }
        builder = buildNotification()
        notification = builder.build()
    }

    override fun setVisible(value: Boolean) {
        // Hiding cancels the running refresh, while showing goes through launchUpdate so an active
        // job is not duplicated.
        if (!value) job?.cancel() else launchUpdate()
    }

    override fun launchUpdate() {
        // Returns early while the stored job is active, so at most one job tracked in job runs at
        // a time.
        if (job?.isActive == true) return
        job = scope.launch { updateNotification() }
    }

    /**
     * Creates the notification builder and runs some config on it.
     * See [builder] to understand what is being built.
     */
    fun buildNotification(): NotificationCompat.Builder {
        val notification = NotificationCompat.Builder(context, "PlanNotification")
        notification.apply {
            setSmallIcon(R.drawable.notification)

            setContentTitle(context.getString(R.string.app_name_short))
            setOngoing(true)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Promotion is requested only for live plans, and the same flag selects the rebuild
            // branch in updateNotification.
            setRequestPromotedOngoing(plan.liveNotification)
            setSilent(true)
            setLocalOnly(true)
            setOnlyAlertOnce(true)
        }

        // Build pending intent that starts the main activity
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of stacking a
        // new instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        notification.setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        )

        return notification
    }

    suspend fun updateNotification() {
        val usage = plan.updateUsage(usageReader)
        val currentData = ByteSize(usage.bytes)
        val planSize = plan.mainDataSize
        val liveNotification = plan.liveNotification
        // A zero-size plan yields 0.0 instead of dividing by zero; for example, 1.5 GB used of 3
        // GB gives 0.5.
        val progress = if (planSize.bytes == 0L) 0.0 else currentData.bytes.toDouble() / planSize.bytes

        val formattedCurrentData = currentData.formatWith(useBits = useBits)
        // Split the formatted size at the first space to draw the icon
        val iconNumber = formattedCurrentData.substringBefore(" ")
        // Both substring calls return the whole text when no space is present, so the number and
        // the unit would then be identical.
        val iconUnit = formattedCurrentData.substringAfter(" ")
        // Empty for zero-size plans, so the title then shows only the usage.
        val maxData = if (plan.mainDataSize.bytes != 0L)
            "/" + planSize.formatWith(useBits = useBits)
        else ""


        // Live notifications get a new builder on each update, while the others reuse and change
        // the shared `builder`.
        val builder = if (liveNotification) {
            buildNotification().apply {
                setSmallIcon(
                    when (plan.simIndex) {
                        0 -> R.drawable.sim_card_1
                        1 -> R.drawable.sim_card_2
                        else -> R.drawable.sim_card
                    }
                )
                setShortCriticalText(
                    currentData.formatWith(useBits = useBits)
                )
            }
        } else {
            this.builder.apply {
                setSmallIcon(iconFactory.createIcon(iconNumber, iconUnit))
                setWhen(Long.MAX_VALUE)
                setShowWhen(false)
            }
        }

        // Update notification progress bar
        if (plan.mainDataSize.bytes != 0L) {
            // toInt truncates, so a ratio of 0.999 draws 99 rather than 100.
            val percent = (progress * 100).toInt()
            builder.setProgress(100, percent, false)
        }
        builder.setContentTitle("${currentData.formatWith(useBits = useBits)}$maxData")
        builder.setContentText(plan.getResetText(context))
        notification = builder.build()
        postNotification(id, notification)
    }
}
