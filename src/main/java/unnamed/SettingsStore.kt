package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import java.io.File
import kotlinx.coroutines.flow.map

/** The app's settings, kept as DataStore preferences. */
class SettingsStore(context: Context) {
    val dataStore = PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/settings.preferences_pb") }

    /** Whether subscriptions are read through Shizuku (off by default). */
    val shizukuEnabled = dataStore.data.map { it[SHIZUKU_ENABLED] ?: false }

    companion object {
        val SHIZUKU_ENABLED = booleanPreferencesKey("shizukuEnabled")
    }
}
