package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File

/** The app's settings that the theme and the notifications read, from a preferences DataStore; absent keys read as their defaults. */
class SettingsStore(context: Context) {
    val store = PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/appearance.preferences_pb") }
    private val data = store.data

    @JvmField
    val themeModeFlow = source(data.map { prefs -> ThemeMode.entries.find { it.name == prefs[THEME_MODE] } ?: ThemeMode.AutoMaterial })

    @JvmField
    val isDarkFlow = source(data.map { it[DARK] ?: false })

    @JvmField
    val contrastFlow = source(data.map { it[CONTRAST] ?: false })

    @JvmField
    val visibleFlow = source(data.map { it[VISIBLE] ?: true })

    /** The persistent notification (on/off, on when absent) and its options; its options default to false. */
    val notificationSettings = data.map { it[PERSISTENT_NOTIFICATION] ?: true }
    val wifiActive = flag(WIFI_ACTIVE)
    val showDecimals = flag(SHOW_DECIMALS)
    val silentMode = flag(SILENT_MODE)
    val promoted = flag(PROMOTED)
    val connected = flag(CONNECTED)
    val showSpeedUnits = flag(SHOW_SPEED_UNITS)
    val showTotalDecimals = flag(SHOW_TOTAL_DECIMALS)
    /** The speed (KB/s) under which the notification counts as idle; -1 when none is set. */
    val thresholdKb = data.map { it[THRESHOLD_KB] ?: -1L }
    /** Read the interface counter files instead of TrafficStats. */
    val forceFallback = flag(FORCE_FALLBACK)
    /** Whether subscriptions are read through Shizuku. */
    val shizukuEnabled = flag(SHIZUKU_ENABLED)

    private fun flag(key: Preferences.Key<Boolean>) = data.map { it[key] ?: false }

    private fun <T> source(flow: Flow<T>): StateFlowSource<T> = object : StateFlowSource<T>, Flow<T> by flow {}

    companion object {
        val THEME_MODE = stringPreferencesKey("theme_mode")
        val DARK = booleanPreferencesKey("dark")
        val CONTRAST = booleanPreferencesKey("contrast")
        val VISIBLE = booleanPreferencesKey("visible")
        val PERSISTENT_NOTIFICATION = booleanPreferencesKey("persistent_notification")
        val WIFI_ACTIVE = booleanPreferencesKey("wifi_active")
        val SHOW_DECIMALS = booleanPreferencesKey("show_decimals")
        val SILENT_MODE = booleanPreferencesKey("silent_mode")
        val PROMOTED = booleanPreferencesKey("promoted")
        val CONNECTED = booleanPreferencesKey("connected")
        val SHOW_SPEED_UNITS = booleanPreferencesKey("show_speed_units")
        val SHOW_TOTAL_DECIMALS = booleanPreferencesKey("show_total_decimals")
        val THRESHOLD_KB = longPreferencesKey("threshold_kb")
        val FORCE_FALLBACK = booleanPreferencesKey("force_fallback")
        val SHIZUKU_ENABLED = booleanPreferencesKey("shizuku_enabled")
    }
}
