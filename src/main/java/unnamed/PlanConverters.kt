/*
 * Converts DataPlan list columns to and from JSON text. Excluded apps are read as a JSON array of
 * strings, and extras are encoded and decoded with one shared list serializer.
 */
package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.json.JSONArray

/** How the DataPlan table stores its list columns: JSON text. */
object PlanConverters {
    private val extrasSerializer = ListSerializer(ExtraSerializer)

    /**
     * Throws JSONException when the text is not a JSON array.
     */
    @JvmStatic
    fun parseExcludedApps(text: String): List<String> = JSONArray(text).let { array -> List(array.length()) { array.getString(it) } }

    @JvmStatic
    fun parseExtras(text: String): List<DataPlanExtra> = Json.decodeFromString(extrasSerializer, text)

    fun encodeExtras(extras: List<DataPlanExtra>): String = Json.encodeToString(extrasSerializer, extras)
}
