package unnamed

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.TrafficStats
import androidx.datastore.preferences.core.edit
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * NetworkMonitor's tasks. Kind 0 follows the force-fallback setting: while it is on (or TrafficStats
 * is unsupported) the counters are read from the interface files. Kind 1 turns the setting off
 * after the files failed.
 */
class MonitorTask(val monitor: NetworkMonitor, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            monitor.settingsStore.forceFallback.collect {
                monitor.trafficUnsupported = it || TrafficStats.getTotalTxBytes() == TrafficStats.UNSUPPORTED.toLong()
            }
        } else {
            monitor.settingsStore.store.edit { it[SettingsStore.FORCE_FALLBACK] = false }
        }
    }
}

/** The device's byte counters: kind 0 summed from the known interfaces' statistics files, kind 1 from TrafficStats. */
class StatsQuery(val monitor: NetworkMonitor, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> TrafficSpeed? {
    override suspend fun invoke(scope: CoroutineScope): TrafficSpeed? {
        if (kind == 1) return TrafficSpeed(TrafficStats.getTotalTxBytes(), TrafficStats.getTotalRxBytes(), SpeedUnit.Decimal)
        val names = monitor.interfaceNames.values.toSet()
        fun read(name: String) = names.sumOf { NetworkMonitor.readLongFile(File("/sys/class/net/$it/statistics/$name")) }
        return TrafficSpeed(read("tx_bytes"), read("rx_bytes"), SpeedUnit.Decimal)
    }
}

/** Keeps NetworkMonitor's network-to-interface map current. */
class InterfaceCallback(val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        linkProperties.interfaceName?.let { monitor.interfaceNames[network] = it }
    }

    override fun onLost(network: Network) {
        monitor.interfaceNames.remove(network)
    }
}

/**
 * The speed sampling loop: about every 900 ms the difference between two counter readings becomes
 * the current speed and the notification is updated. Unchanged counters are read again after
 * 100 ms; every fifth reading also reloads the month's totals.
 */
suspend fun TrafficNotification.sampleSpeed() {
    var current = networkMonitor.fetchStats()
    var samples = 0
    while (true) {
        var fresh = networkMonitor.fetchStats()
        if (fresh == current) {
            delay(100)
            fresh = networkMonitor.fetchStats()
        }
        if (samples >= 4) {
            loadMonthlyTotals()
            samples = 0
        } else {
            samples++
        }
        val last = current
        if (last != null && fresh != null) {
            currentSpeed = TrafficSpeed((fresh.up - last.up).coerceAtLeast(0L), (fresh.down - last.down).coerceAtLeast(0L), fresh.unit)
        }
        current = fresh
        updateNotification(false)
        delay(900)
    }
}

/** The bytes of [query]'s network from the first of [date]'s month to the end of [date]. */
suspend fun NetworkUsageReader.getUsage(query: UsageQuery, date: LocalDate) =
    sumUsageBytes(query, date.withDayOfMonth(1), null, date.plusDays(1))
