package unnamed

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File

/** The appearance settings that the theme reads, from a preferences DataStore; absent keys read as their defaults. */
class Clock(context: Context) {
    private val data = PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/appearance.preferences_pb") }.data

    @JvmField
    val themeModeFlow = source(data.map { prefs -> ThemeMode.entries.find { it.name == prefs[THEME_MODE] } ?: ThemeMode.AutoMaterial })

    @JvmField
    val isDarkFlow = source(data.map { it[DARK] ?: false })

    @JvmField
    val contrastFlow = source(data.map { it[CONTRAST] ?: false })

    @JvmField
    val visibleFlow = source(data.map { it[VISIBLE] ?: true })

    private fun <T> source(flow: Flow<T>): StateFlowSource<T> = object : StateFlowSource<T>, Flow<T> by flow {}

    companion object {
        val THEME_MODE = stringPreferencesKey("theme_mode")
        val DARK = booleanPreferencesKey("dark")
        val CONTRAST = booleanPreferencesKey("contrast")
        val VISIBLE = booleanPreferencesKey("visible")
    }
}
