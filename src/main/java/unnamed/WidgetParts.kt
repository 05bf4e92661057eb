package unnamed

import com.caltarel.trafficlight.widget.WidgetUpdateReceiver
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.caltarel.trafficlight.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.io.File

/** The widget's parts: its composable bodies and restarts, its state reads and writes, and its update alarm. */
private fun text(value: String, fontSize: Long, composer: Composer) =
    TextKt.Text(value, null, 0L, fontSize, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0)

/** The carrier section's body: the carrier and the SIM number above the usage content. */
class CarrierSectionBody(
    val simIndex: Int, val flags: Int, val content: ComposableLambda, val plan: DataPlan,
    val widget: DataUsageWidgetContent, val carrier: String,
) : ComposableLambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val context = c.consume(CompositionLocals.LocalContext) as Context
        text(carrier, 0L, c)
        text(context.getString(R.string.sim_card) + " " + simIndex, 0L, c)
        return content.invoke(c, 0)
    }
}

class CarrierSectionRestart(
    val simIndex: Int, val flags: Int, val content: ComposableLambda, val plan: DataPlan,
    val widget: DataUsageWidgetContent, val carrier: String,
) : ComposableLambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        widget.carrierSection(plan, simIndex, carrier, content, composer as Composer, flags or 1)
}

/** Used over the limit with its unit: "1.5" "/ 10 GB". */
class UsageHeaderContent(
    val used: String, val fontSize: Long, val maxValue: Double, val max: String,
    val unit: String, val smallSize: Long, val flags: Int,
) : ComposableLambda3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        text(used, fontSize, composer as Composer)
        return text("/ $max $unit", smallSize, composer)
    }
}

/** The reset text under the usage. */
class UsageFooterContent(val resetText: String, val maxValue: Double, val fraction: Double) : ComposableLambda3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = text(resetText, 0L, composer as Composer)
}

class UsageDetailsRestart(
    val widget: DataUsageWidgetContent, val title: String, val usedText: String, val maxText: String,
    val usedValue: Double, val unitName: String, val maxValue: Double, val flags: Int,
) : ComposableLambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        widget.usageDetails(title, usedText, maxText, usedValue, unitName, maxValue, composer as Composer, flags or 1)
}

/** A label and its value on one row, for plans without a limit. */
class UsageRowContent(val label: String, val fontSize: Long, val value: String, val smallSize: Long, val flags: Int) : ComposableLambda3 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        text(label, fontSize, composer as Composer)
        return text(value, smallSize, composer)
    }
}

class StringPairRestart(val widget: DataUsageWidgetContent, val label: String, val value: String, val flags: Int, val kind: Int) : ComposableLambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any? = widget.usageRow(label, value, composer as Composer, flags or 1)
}

/** The preview's usage content (kind 0), the preview (kind 2), or, built with flags alone, the preview's restart. */
class WidgetPreviewLambda(val widget: DataUsageWidgetContent, val kind: Int, val restart: Boolean) : ComposableLambda2 {
    constructor(widget: DataUsageWidgetContent, kind: Int, marker: Byte) : this(widget, kind, false)
    constructor(widget: DataUsageWidgetContent, flags: Int) : this(widget, flags, true)

    override fun invoke(composer: Any?, changed: Any?): Any? = when {
        restart -> widget.preview(kind or 1, composer as Composer)
        kind == 0 -> widget.usageRow("0", DataUnit.GB.name, composer as Composer, 0)
        else -> widget.preview(0, composer as Composer)
    }
}

class ContainerContent(val index: Int) : ComposableLambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any? = text(index.toString(), 0L, composer as Composer)
}

class ContainerRestart(val widget: DataUsageWidgetContent, val index: Int, val flags: Int) : ComposableLambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any? = widget.container(index, flags or 1, composer as Composer)
}

/** The stored plan of the widget's subscriber (sub_id), or null. */
class PlanLookupBlock(val preferences: Preferences, val dao: DataPlanDao, val continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val subscriberId = preferences[DataUsageWidgetContent.SUB_ID_KEY] ?: return null
        return runQuery(dao.database, true, false, PlanQuery(dao, null, 0)).find { it.hashedSubscriberID == subscriberId }
    }
}

/** Stores the shown values; [changed] is set when they differ from the stored ones or a refresh was asked for. */
class StateUpdateBlock(
    val usedText: String, val maxText: String, val plan: DataPlan, val unitName: String,
    val changed: BooleanHolder, val continuation: Any?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        if (prefs[DataUsageWidgetContent.FORCE_REFRESH_KEY] == true || prefs[DataUsageWidgetContent.LAST_USAGE_KEY] != usedText ||
            prefs[DataUsageWidgetContent.LAST_MAX_KEY] != maxText || prefs[DataUsageWidgetContent.LAST_UNIT_KEY] != unitName ||
            prefs[DataUsageWidgetContent.UI_BACKGROUND_KEY] != plan.uiBackground
        ) {
            prefs[DataUsageWidgetContent.LAST_USAGE_KEY] = usedText
            prefs[DataUsageWidgetContent.LAST_MAX_KEY] = maxText
            prefs[DataUsageWidgetContent.LAST_UNIT_KEY] = unitName
            prefs[DataUsageWidgetContent.UI_BACKGROUND_KEY] = plan.uiBackground
            prefs[DataUsageWidgetContent.FORCE_REFRESH_KEY] = false
            changed.value = true
        }
    }
}

/** Writes the picked plan's subscriber, carrier and SIM into the widget's state, asking for a refresh. */
suspend fun saveWidgetPlan(context: Context, appWidgetId: Int, plan: DataPlan) {
    StateStore.updateValue(context, PreferencesGlanceStateDefinition.DEFAULT, WidgetIds.storeKey(appWidgetId)) {
        it[DataUsageWidgetContent.SUB_ID_KEY] = plan.hashedSubscriberID
        it[DataUsageWidgetContent.CARRIER_KEY] = plan.carrierName
        it[DataUsageWidgetContent.SIM_NUMBER_KEY] = plan.simIndex + 1
        it[DataUsageWidgetContent.UI_BACKGROUND_KEY] = plan.uiBackground
        it[DataUsageWidgetContent.FORCE_REFRESH_KEY] = true
    }
}

/** The widget's settings: whether sizes use SI (1000) rather than binary (1024) steps. */
class WidgetPrefs(context: Context) {
    val unitModeFlow: Flow<Boolean> = PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/widget.preferences_pb") }
        .data.map { it[SI_UNITS] ?: false }

    companion object {
        val SI_UNITS = booleanPreferencesKey("si_units")
    }
}

/** The broadcast to WidgetUpdateReceiver that the update alarm sends (request code 0, no action or extras). */
fun widgetUpdateIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
    context, 0, Intent(context, WidgetUpdateReceiver::class.java),
    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
)

/** Repeats the widget update every 15 minutes while the screen is on. */
fun scheduleWidgetUpdate(context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.setInexactRepeating(
        AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
        AlarmManager.INTERVAL_FIFTEEN_MINUTES, widgetUpdateIntent(context),
    )
}
