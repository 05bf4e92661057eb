/*
 * Tracks network interface names and reports traffic speed through StatsQuery in one of two modes,
 * chosen by trafficUnsupported and run on the IO dispatcher. The constructor fills the interface
 * map from the current networks, starts a monitor task in its own scope and registers a callback
 * for every network. close cancels that scope and unregisters the callback.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.TrafficStats
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NetworkMonitor(
    val settingsStore: SettingsStore,
    val connectivityManager: ConnectivityManager
) : AutoCloseable {

    companion object {

        @JvmStatic
        fun readLongFile(file: File): Long {
            // Returns 0 when the file can't be read; text that isn't a number throws
            // NumberFormatException.
            if (file.canRead()) {
                val text = InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { reader ->
                    reader.readText()
                }
                return text.trim().toLong()
            }
            return 0L
        }
    }

    @Volatile
    var trafficUnsupported = TrafficStats.getTotalTxBytes() == TrafficStats.UNSUPPORTED.toLong()

    val interfaceNames = ConcurrentHashMap<Network, String>()

    /**
     * SupervisorJob keeps one failing launched task from cancelling the others in this scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val networkCallback = InterfaceCallback(this)

    init {
        connectivityManager.allNetworks.forEach { network ->
            connectivityManager.getLinkProperties(network)?.interfaceName?.let {
                interfaceNames[network] = it
            }
        }

        scope.launch(block = MonitorTask(this, null, 0))

        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
    }

    suspend fun fetchStats(): TrafficSpeed? {
        if (!trafficUnsupported) {
            return withContext(Dispatchers.IO, StatsQuery(this, null, 1))
        }
        return try {
            withContext(Dispatchers.IO, StatsQuery(this, null, 0))
        } catch (e: Exception) {
            // Only IO, number-format and security failures lead to the fallback. In that case
            // monitor task variant 1 is launched and the flag is cleared so later calls go
            // straight to query 1, then the query is retried.
            if (e !is IOException && e !is NumberFormatException && e !is SecurityException) throw e
            Logger.logFailure(e)
            scope.launch(block = MonitorTask(this, null, 1))
            trafficUnsupported = false
            withContext(Dispatchers.IO, StatsQuery(this, null, 1))
        }
    }

    override fun close() {
        scope.cancel(null)
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Throwable) { }
    }
}
