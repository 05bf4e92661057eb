/*
 * Keeps an ongoing notification that shows the current upload and download speed with this month's
 * Wi-Fi and mobile totals. At construction each settings flow is collected into a plain field, and
 * launchUpdate starts at most one job running sampleSpeed; hiding the notification cancels that
 * job unless wifiActive is set. updateNotification formats the speed, counts updates in a row with
 * too little traffic to decide a stalled state, skips unchanged content, then picks a normal or
 * silent channel builder, sets icon and text and posts the result. loadMonthlyTotals replaces the
 * totals the text line shows.
 */
package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.DeadSystemException
import androidx.core.app.NotificationCompat
import com.caltarel.trafficlight.MainActivity
import com.caltarel.trafficlight.R
import java.time.LocalDate
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TrafficNotification(
    scope: CoroutineScope,
    context: Context,
    notificationManager: NotificationManager,
    id: Int,

    val statsReader: NetworkUsageReader,
    val connectivityManager: ConnectivityManager,
    val settings: SettingsStore,
    val networkMonitor: NetworkMonitor
) : NotificationBase(scope, context, notificationManager, id) {
    /**
     * Replaced in init by a fully configured silent-channel builder, which is used whenever the
     * network is stalled and promotion is off.
     */
    var silentBuilder = NotificationCompat.Builder(context, "Persistent Notification Silent")
    var level = Int.MAX_VALUE
    val mobileQuery = UsageQuery(NetworkAccount.Mobile)
    val wifiQuery = UsageQuery(NetworkAccount.Wifi)

    /**
     * -1 until the setting emits; while it is -1, updateNotification checks the active network
     * before the traffic test.
     */
    var thresholdKb = -1L
    var monthlyTotals: UsageTotals = UsageTotals()

    @Volatile
    var currentSpeed = TrafficSpeed(0L, 0L, SpeedUnit.Decimal)

    var wifiActive = false
    var showDecimals = false
    var silentMode = false
    var promoted = false
    var connected = false
    var showSpeedUnits = false
    var showTotalDecimals = false

    // Number of updates in a row without enough traffic
    var noTrafficCount = 0L

    /**
     * Each flow gets its own collector, so every field keeps its default until its first emission
     * and then follows every change.
     */
    init {
        scope.launch { settings.wifiActive.collect { wifiActive = it } }
        scope.launch { settings.showDecimals.collect { showDecimals = it } }
        scope.launch { settings.silentMode.collect { silentMode = it } }
        scope.launch { settings.promoted.collect { promoted = it } }
        scope.launch { settings.connected.collect { connected = it } }
        scope.launch { settings.showSpeedUnits.collect { showSpeedUnits = it } }
        scope.launch { settings.showTotalDecimals.collect { showTotalDecimals = it } }
        scope.launch { settings.thresholdKb.collect { thresholdKb = it } }

        // builder and notification are not declared in this class, so they come from
        // NotificationBase; notification holds a built value before the first update.
        builder = createBuilder("Persistent Notification")
        silentBuilder = createBuilder("Persistent Notification Silent")
        notification = builder.build()
    }

    var lastTitle = ""
    var lastText = ""

    override fun onDestroy() {
        networkMonitor.close()
        super.onDestroy()
    }

    /**
     * Hiding stops sampling only when wifiActive is false; otherwise the job keeps running.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            launchUpdate()
        } else if (!wifiActive) {
            job?.cancel()
        }
    }

    /**
     * A second call while a job is active does nothing; a finished or cancelled job is replaced by
     * a new one.
     */
    override fun launchUpdate() {
        if (job?.isActive == true) {
            return
        }
        job = scope.launch {
            sampleSpeed()
        }
    }


    /**
     * Returns a new builder on each call; promoted updates call it every time, while the cached
     * builders are made once in init.
     */
    fun createBuilder(channel_id: String): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, channel_id).apply {
            setSmallIcon(R.drawable.notification)


            setContentTitle(context.getString(R.string.app_name_short))

            setOngoing(true)

            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)

            setSilent(true)

            setLocalOnly(true)


            setOnlyAlertOnce(true)

            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }

        // If the system process is gone, the failure is logged and the notification is torn down,
        // and the builder is still returned without a content intent.
        try {
            // Tapping the notification opens the main screen
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, 0, Intent(context, MainActivity::class.java).apply {
                        setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    }, PendingIntent.FLAG_IMMUTABLE
                )
            )
        } catch (ignored: DeadSystemException) {
            Logger.logFailure()
            onDestroy()
        }

        return builder
    }

    /**
     * Needs at least four counted updates in a row while connected; a count of 3 still reports
     * false.
     */
    fun isNetworkStalled(): Boolean {
        return noTrafficCount >= 4 && connected
    }

    suspend fun updateNotification(autoPromote: Boolean) {
        val speed = currentSpeed

        // 1. Data Formatting
        val bothString = ByteSize(speed.up + speed.down).formatWith(true, showDecimals, showSpeedUnits)

        val dualLine = context.getString(R.string.up_down,
            ByteSize(speed.up).formatWith(true, showDecimals, showSpeedUnits),
            ByteSize(speed.down).formatWith(true, showDecimals, showSpeedUnits))

        val wiFiSpeed = context.getString(R.string.wi_fi, ByteSize(monthlyTotals.wifiBytes).formatWith(false, false, showTotalDecimals))
        // The Wi-Fi label is cut or space-padded to exactly 18 characters so the mobile total
        // starts at the same column; a 12-character label gets 6 spaces.
        val targetWidth = 18
        val paddedWiFi = if (wiFiSpeed.length >= targetWidth) {
            wiFiSpeed.substring(0, targetWidth)
        } else {
            StringBuilder(wiFiSpeed).apply {
                repeat(targetWidth - wiFiSpeed.length) { append(' ') }
            }
        }
        val formattedWiFiSpeed = paddedWiFi.toString() + context.getString(R.string.mobile, ByteSize(monthlyTotals.mobileBytes).formatWith(false, false, showTotalDecimals))

        // 2. Network Stall & Connectivity Logic
        val isStalled = isNetworkStalled()
        // isStalled was taken before the counter changes below, so the later comparison notices
        // when this update flips the stalled state. With autoPromote the counter is left as it is.
        if (!autoPromote) {
            if (connected) {
                run check@{
                    // Re-verify connectivity if threshold is unknown
                    if (thresholdKb == -1L) {

                        // From Android S on, a missing network or one without a Wi-Fi, cellular,
                        // Ethernet or VPN transport counts as an update without traffic and skips
                        // the threshold test.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val cm = connectivityManager
                            val activeNetwork = cm.getNetworkCapabilities(cm.activeNetwork)
                            val isNetworkConnected = activeNetwork?.let {
                                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                        it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            } ?: false

                            if (!isNetworkConnected) {
                                noTrafficCount++
                                return@check
                            }
                        } else {
                            // Older releases use NetworkInfo; no active network, or a type other
                            // than mobile, Wi-Fi or Ethernet, counts the same way.
                            @Suppress("DEPRECATION")
                            val nw = connectivityManager.activeNetworkInfo

                            if (nw == null) {
                                noTrafficCount++
                                return@check
                            }

                            @Suppress("DEPRECATION")
                            when (nw.type) {
                                ConnectivityManager.TYPE_MOBILE,
                                ConnectivityManager.TYPE_WIFI,
                                ConnectivityManager.TYPE_ETHERNET -> {}

                                else -> {
                                    noTrafficCount++
                                    return@check
                                }
                            }
                        }
                    }

                    // Update noTrafficCount based on threshold
                    val latest = currentSpeed
                    // The byte sum is floored to KiB, so 3000 bytes gives 2, which meets a
                    // threshold of 2 but not 3. With thresholdKb at -1, any sum of zero or more
                    // passes and resets the count.
                    if ((latest.up + latest.down) / 1024 >= thresholdKb) {
                        noTrafficCount = 0
                    } else {
                        noTrafficCount++
                    }
                }
            } else {
                // While disconnected the counter stays at zero, so isNetworkStalled stays false.
                noTrafficCount = 0
            }
        }

        // Skip if text is identical (unless autoPromote is set)
        if (lastTitle == bothString && lastText == formattedWiFiSpeed && isStalled == isNetworkStalled() && !autoPromote) return
        // The cache changes only when a notification is posted, so the next call compares against
        // what was last shown.
        lastTitle = bothString
        lastText = formattedWiFiSpeed

        // Splits at the first space into number and unit for the icon; with no space, both parts
        // are the whole string.
        val speedValue = bothString.substringBefore(" ")
        val speedUnit = bothString.substringAfter(" ")


        // Select the appropriate builder based on the stall state
        val builderToUpdate = if (isNetworkStalled()) {
            // When promoted, a new builder is made each time, so earlier settings are not carried
            // over; otherwise the cached builder for the chosen channel is reused.
            if (promoted) createBuilder("Persistent Notification Silent")
            else silentBuilder
        } else {
            if (promoted) createBuilder("Persistent Notification")
            else builder
        }

        // Request a promoted notification when promoted and not stalled
        val shouldPromote = promoted && !isNetworkStalled()
        builderToUpdate.extras.putBoolean("android.requestPromotedOngoing", shouldPromote)

        // When promoted, a fixed icon and short critical text are used; normal mode draws the
        // combined speed; silent mode draws up and down values, each with the first character of
        // its unit.
        if (promoted) {
            builderToUpdate.apply {
                setSmallIcon(R.drawable.mobiledata_arrows)
                setShortCriticalText(bothString)
            }
        } else if (!silentMode) {
            builderToUpdate.setSmallIcon(iconFactory.drawSpeed(speedValue, speedUnit))
        } else {
            // third.substring(0, 1) throws on an empty string, so formatParts must return a
            // non-empty unit part.
            val up = ByteSize(speed.up).formatParts(showDecimals, showSpeedUnits)
            val down = ByteSize(speed.down).formatParts(showDecimals, showSpeedUnits)
            builderToUpdate.setSmallIcon(
                iconFactory.drawUpDown("${up.first} ${up.third.substring(0, 1)}", "${down.first} ${down.third.substring(0, 1)}")
            )
        }


        // Pin the timestamp far in the future and hide it
        builderToUpdate.setWhen(Long.MAX_VALUE)
        builderToUpdate.setShowWhen(false)


        // The title shows up and down separately, while the icon or critical text carries the
        // combined figure.
        builderToUpdate.setContentTitle(dualLine)
        builderToUpdate.setContentText(formattedWiFiSpeed)

        notification = builderToUpdate.build()

        postNotification(id, notification)
    }


    /**
     * Both usage queries count this month up to today (see getUsage).
     */
    suspend fun loadMonthlyTotals() {
        // The two reads run one after the other, and monthlyTotals is replaced only after both
        // return, so readers never see one new total paired with one old total.
        val accountStart = LocalDate.now()
        val mobile = statsReader.getUsage(mobileQuery, accountStart)
        val wifi = statsReader.getUsage(wifiQuery, accountStart)
        monthlyTotals = UsageTotals(Objects.requireNonNull(accountStart), wifiBytes = wifi, mobileBytes = mobile)
    }
}
