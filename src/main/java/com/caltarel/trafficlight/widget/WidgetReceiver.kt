/*
 * Implements the app widget provider. It refreshes widgets and forwards option changes, deletions
 * and action triggers to a `DataUsageWidgetContent`. `onUpdate` registers this receiver for screen
 * on/off broadcasts once, on the application context, and keeps that registration in companion
 * state that `onDisabled` clears. Screen-on schedules a widget update, and screen-off cancels the
 * same alarm. Every other broadcast goes to `handleCustomIntent`. It runs action callbacks,
 * re-runs `onUpdate` on locale or debug broadcasts, or passes the intent to the framework. Each
 * options, delete and action path starts `launchRefresh` first, then does its own work through
 * `deferIfNeeded` or directly through `runAsync` on `dispatcher`.
 */
package com.caltarel.trafficlight.widget

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.DataUsageWidgetContent
import androidx.datastore.preferences.core.Preferences
import unnamed.PreferencesGlanceStateDefinition
import unnamed.Logger
import unnamed.StateStore
import unnamed.WidgetIds
import unnamed.GlanceAppWidgetManager
import unnamed.GlanceId
import unnamed.deferIfNeeded
import unnamed.runAsync
import unnamed.scheduleWidgetUpdate
import unnamed.widgetUpdateIntent
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

class WidgetReceiver() : AppWidgetProvider(), KoinComponent {
    /**
     * Default dispatcher handed to every `runAsync` call in this class.
     */
    val dispatcher: CoroutineContext = Dispatchers.Default
    /**
     * Resolved on first `.value` access, in `onUpdate` and the delete path, and not at
     * construction.
     */
    val scopeLazy: Lazy<CoroutineScope> = inject()
    /**
     * One content instance per receiver object, used for update, delete and compose.
     */
    val updater: DataUsageWidgetContent = DataUsageWidgetContent()

    /**
     * Fire-and-forget: the caller continues at once, so `updateReceiver` runs concurrently with
     * whatever the caller does next.
     */
    fun launchRefresh(widgetScope: CoroutineScope, context: Context) {
        widgetScope.launch {
            GlanceAppWidgetManager(context).updateReceiver(this@WidgetReceiver, updater)
        }
    }


    /**
     * Updates the widgets in [ids]
     *
     * @param context The context
     * @param manager As passed into [AppWidgetProvider.onUpdate]
     * @param ids As passed into [AppWidgetProvider.onUpdate]
     */
    override fun onUpdate(
        context: Context,
        manager: AppWidgetManager,
        ids: IntArray,
    ) {
        // goAsync keeps this broadcast alive until updateWidgets calls finish() in the coroutine.
        val pendingResult = goAsync()
        // `getAndSet` lets only the first caller register while the flag is false; later calls
        // skip the block until `onDisabled` clears the flag.
        if (!screenReceiverRegistered.getAndSet(true)) {
        // Stored so that `onDisabled`, which may run on a different instance, unregisters the
        // exact object that was registered.
        screenReceiver = this
        val app = context.applicationContext
        // Screen on/off broadcasts reach only receivers registered at runtime, so this is the only
        // way this class sees them.
        app.registerReceiver(this, IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
        })
        }
        // The refresh is only launched, not awaited; `updateWidgets` then runs in the same
        // coroutine and releases `pendingResult`.
        scopeLazy.value.launch {
            launchRefresh(this, context)
            updateWidgets(context, ids, pendingResult)
        }

    }

    /**
     * Walks `ids` one by one and reads each widget's stored preferences under the key from
     * `WidgetIds.storeKey`.
     */
    suspend fun updateWidgets(
        context: Context,
        ids: IntArray,
        pending: BroadcastReceiver.PendingResult,
    ) {
        try {
            for (id in ids) {
                // Only widgets whose stored state holds SUB_ID_KEY are refreshed; failures are logged and skipped.
                try {
                    // An id with no provider info throws `IllegalArgumentException` here, so that
                    // id is logged and skipped below.
                    requireNotNull(GlanceAppWidgetManager(context).appWidgetManager.getAppWidgetInfo(id)) { "Invalid AppWidget ID." }
                    val widgetId = GlanceId(id)
                    val state: Preferences =
                        StateStore.getValue(context, PreferencesGlanceStateDefinition.DEFAULT, WidgetIds.storeKey(id))

                    if (state[DataUsageWidgetContent.SUB_ID_KEY] != null) {
                        updater.update(context, widgetId)
                    }
                } catch (e: IllegalArgumentException) {
                    Logger.log(e)
                } catch (e: IllegalStateException) {
                    Logger.log(e)
                } catch (e: IOException) {
                    Logger.log(e)
                }
            }
        } finally {
            // Runs once after all ids, also when an exception other than the three caught types
            // leaves the loop.
            pending.finish()
        }
    }

    /** Starts a refresh, then deletes each of [appWidgetIds] in turn */
    suspend fun deleteWidgets(
        widgetScope: CoroutineScope,
        context: Context,
        appWidgetIds: IntArray,
    ) {
        launchRefresh(widgetScope, context)
        appWidgetIds.forEach {
            // `onDelete` is called sequentially, in array order, one id at a time.
            updater.onDelete(context, it)
        }
    }

    /**
     * Forwards the new options bundle to `runOptionsCallback`, either from the handed-off block
     * with its own context or directly here.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        // The work runs here only when it was not handed off
        val deferred = deferIfNeeded(context) { deferredContext ->
            runAsync(dispatcher) {
                runOptionsCallback(this, deferredContext, appWidgetId, newOptions)
            }
        }
        if (!deferred) {
            runAsync(dispatcher) {
                runOptionsCallback(this, context, appWidgetId, newOptions)
            }
        }
    }

    /**
     * Composes the widget with `newOptions` both as the compose options and as the value written
     * into the session.
     */
    suspend fun runOptionsCallback(
        widgetScope: CoroutineScope,
        context: Context,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        launchRefresh(widgetScope, context)
        val id = GlanceId(appWidgetId)
        updater.compose(
            context = context,
            composeId = id,
            options = newOptions,
            content = { session -> session.updateOptions(newOptions) }
        )
    }

    /**
     * Same hand-off pattern as options changes; the injected scope is resolved inside the async
     * block.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val deferred = deferIfNeeded(context) { deferredContext ->
            runAsync(dispatcher) {
                val scope = scopeLazy.value
                deleteWidgets(scope, deferredContext, appWidgetIds)
            }
        }
        if (!deferred) {
            runAsync(dispatcher) {
                val scope = scopeLazy.value
                deleteWidgets(scope, context, appWidgetIds)
            }
        }
    }

    /**
     * The flag is reset only after a successful unregister; if `unregisterReceiver` throws
     * `IllegalArgumentException`, the error is logged and the flag stays set.
     */
    override fun onDisabled(context: Context?) {
        if (context != null && screenReceiverRegistered.get()) {
            try {
                context.applicationContext.unregisterReceiver(screenReceiver)
                screenReceiverRegistered.set(false)
            } catch (e: IllegalArgumentException) {
                Logger.error()
            }
        }
        super.onDisabled(context)
    }

    /**
     * Screen actions are handled here first; standard widget broadcasts reach `onUpdate`,
     * `onDeleted` and the rest only through `handleCustomIntent`'s fallback.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> {
                // Screen on re-arms the periodic update that screen-off cancels.
                scheduleWidgetUpdate(context)
            }
            Intent.ACTION_SCREEN_OFF -> {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // cancel matches an alarm by an equal PendingIntent: scheduleWidgetUpdate builds it
                // the same way.
                alarmManager.cancel(widgetUpdateIntent(context))
            }
            else -> {
                handleCustomIntent(context, intent)
            }
        }
    }

    /**
     * Every throwable from the branches is caught: cancellation returns silently and anything else
     * is logged, so no failure escapes the broadcast.
     */
    fun handleCustomIntent(context: Context, intent: Intent) {
        try {
            when (intent.action) {
                "ACTION_TRIGGER_LAMBDA" -> {
                    // A missing key makes `error` throw `IllegalStateException`, which the outer
                    // catch logs.
                    val key = intent.getStringExtra("EXTRA_ACTION_KEY") ?: error(
                        "Intent is missing ActionKey extra",
                    )
                    // -1 marks an absent extra; the `check` below turns it into a logged
                    // `IllegalStateException`.
                    val appWidgetId = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)

                    check(appWidgetId != -1) { "Intent is missing AppWidgetId extra" }

                    val deferred = deferIfNeeded(context) { deferredContext ->
                        runAsync(dispatcher) { runActionCallback(this, deferredContext, appWidgetId, key) }
                    }
                    if (!deferred) {
                        runAsync(dispatcher) { runActionCallback(this, context, appWidgetId, key) }
                    }
                }

                Intent.ACTION_LOCALE_CHANGED -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    // Component for this provider class; `checkNotNull` throws if the class has no
                    // canonical name.
                    val componentName = ComponentName(
                        context.packageName,
                        checkNotNull(javaClass.canonicalName) { "no canonical name" },
                    )
                    // Uses the ids from the intent when present, else all ids bound to this
                    // component; a null array makes `!!` throw, which is caught and logged.
                    val appWidgetIds = when {
                        intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) ->
                            intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)

                        else -> appWidgetManager.getAppWidgetIds(componentName)
                    }!!
                    // Calls `onUpdate` directly, so the `goAsync`, one-time screen registration
                    // and refresh path all run as for a system update.
                    onUpdate(context, appWidgetManager, appWidgetIds)
                }

                "androidx.glance.appwidget.action.DEBUG_UPDATE" -> {
                    // Same id resolution and `onUpdate` call as the locale branch.
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    val componentName = ComponentName(
                        context.packageName,
                        checkNotNull(javaClass.canonicalName) { "no canonical name" },
                    )
                    val appWidgetIds = when {
                        intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS) ->
                            intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)

                        else -> appWidgetManager.getAppWidgetIds(componentName)
                    }!!
                    onUpdate(context, appWidgetManager, appWidgetIds)
                }

                else -> {
                    // `AppWidgetProvider` dispatches standard widget broadcasts to `onUpdate`,
                    // `onDeleted`, `onDisabled` and `onAppWidgetOptionsChanged`.
                    super.onReceive(context, intent)
                }
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) return
            Log.e("GlanceAppWidget", "Error in Glance App Widget", throwable)
            return
        }
    }

    /**
     * Composes with no options and runs the action registered under `key` in the widget's session.
     */
    suspend fun runActionCallback(
        widgetScope: CoroutineScope,
        context: Context,
        appWidgetId: Int,
        key: String,
    ) {
        launchRefresh(widgetScope, context)
        val id = GlanceId(appWidgetId)
        updater.compose(
            context = context,
            composeId = id,
            options = null,
            content = { session -> session.runAction(key) }
        )
    }

    /**
     * Kept in the companion because a new receiver object may serve each broadcast, while the
     * registration lives on the application context.
     */
    companion object {
        /** Whether the screen on/off receiver is registered on the application context */
        val screenReceiverRegistered = AtomicBoolean(false)

        /** The instance registered for screen on/off, which onDisabled unregisters from any instance */
        @Volatile
        var screenReceiver: BroadcastReceiver? = null
    }
}
