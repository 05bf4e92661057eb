/*
 * Builds and refreshes a home-screen data-usage widget with androidx Glance. The composable
 * functions lay out a carrier section framed with rounded corners, a header and footer pair of
 * usage figures, and single text rows. The suspend functions look up the widget's data plan,
 * format its usage and write the figures into per-widget preferences state. loadUsage gets its
 * dependencies from the Koin root scope, computes used and maximum amounts in the snapshot's unit,
 * updates the stored state and provides new content only afterwards. compose and onDelete both run
 * their session work through SerialLock.runLocked on the shared Locks.SESSION lock.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class DataUsageWidgetContent {

    /**
     * Preferences-backed state definition. loadUsage reads per-widget state through it, and
     * onDelete removes the per-widget store only when it is non-null.
     */
    val stateDefinition: PreferencesGlanceStateDefinition? = PreferencesGlanceStateDefinition.DEFAULT
    val shapes = SizeUnit
    /**
     * Offers exactly one layout size, 250 by 200 dp, wrapped in a one-element set.
     */
    val sizeMode: TouchSession = run {
        val size = DpSize.pack(250.0f, 200.0f)
        val sizes = SetUtils.setOf(DpSize(size))
        TouchSession(sizes)
    }

    /**
     * Draws a box padded by 2 around the background taken from the context local, with a 24 corner
     * radius and a click action with no parameters. The body lambda captures simIndex, content,
     * plan, this and carrier. flags holds per-argument change bits, one three-bit slot per
     * argument, with plan in the lowest slot and this in the 0x6000 slot.
     */
    fun carrierSection(plan: DataPlan, simIndex: Int, carrier: String, content: ComposableLambda, composer: Composer, flags: Int) {
        composer.startRestartGroup(382817995)
        var bits = flags
        // A slot whose bits are zero makes the code ask the composer, storing 4 if the argument
        // changed or 2 if not, shifted into that slot. For plan, the 8 bit switches from an
        // equality check to an instance check.
        if (flags and 6 == 0) {
            bits = (if (if (flags and 8 == 0) composer.changed(plan) else composer.changedInstance(plan)) 4 else 2) or flags
        }
        if (flags and 0x30 == 0) {
            bits = bits or if (composer.changed(simIndex)) 32 else 16
        }
        if (flags and 0x180 == 0) {
            bits = bits or if (composer.changed(carrier)) 256 else 128
        }
        if (flags and 0xc00 == 0) {
            bits = bits or if (composer.changedInstance(content)) 2048 else 1024
        }
        if (flags and 0x6000 == 0) {
            bits = bits or if (if (flags and 0x8000 == 0) composer.changed(this) else composer.changedInstance(this)) 16384 else 8192
        }
        // The mask 0x2493 keeps bit 0 and the unchanged bit of each of the five slots. 9362 is
        // 2+16+128+1024+8192, so the body is skipped only when bit 0 is clear and every slot
        // reports unchanged.
        if (composer.shouldExecute(bits and 1, bits and 0x2493 != 9362)) {
            val background = composer.consume(CompositionLocals.LOCAL_CONTEXT).background
            val frame = WidgetHelpers.padding(ColorElement(background), 2.0f).then(CornerModifier(RadiusValue(24.0f)))
            val parameters = Layouts.parametersOf(*arrayOf<ParameterPair>())
            val options = Options(parameters)
            Layouts.Box(
                frame.then(ClickActionElement(options)),
                null,
                ComposableLambdaKt.composableLambda(-1102690903, CarrierSectionBody(simIndex, 0, content, plan, this, carrier), composer),
                composer,
                384,
                2
            )
        } else {
            composer.skipToGroupEnd()
        }
        // The restart block captures the incoming flags, not bits, so the change checks are redone
        // when this group alone recomposes.
        composer.endRestartGroup()?.block = CarrierSectionRestart(simIndex, flags, content, plan, this, carrier)
    }

    /**
     * Lays out a full-width header box and a full-width footer box padded by 16. The header gets
     * the title, both font sizes, the max value and both formatted texts; the footer gets the unit
     * name and the raw values. Its six argument slots are checked as in carrierSection.
     */
    fun usageDetails(
        title: String,
        usedText: String,
        maxText: String,
        usedValue: Double,
        unitName: String,
        maxValue: Double,
        composer: Composer,
        flags: Int
    ) {
        composer.startRestartGroup(1529340559)
        var bits = flags
        if (flags and 6 == 0) {
            bits = (if (composer.changed(title)) 4 else 2) or flags
        }
        if (flags and 0x30 == 0) {
            bits = bits or if (composer.changed(usedText)) 32 else 16
        }
        if (flags and 0x180 == 0) {
            bits = bits or if (composer.changed(maxText)) 256 else 128
        }
        if (flags and 0xc00 == 0) {
            bits = bits or if (composer.changed(usedValue)) 2048 else 1024
        }
        if (flags and 0x6000 == 0) {
            bits = bits or if (composer.changed(unitName)) 16384 else 8192
        }
        if (flags and 0x30000 == 0) {
            bits = bits or if (composer.changed(maxValue)) 131072 else 65536
        }
        // 0x12493 adds the sixth slot to the carrierSection mask, so the all-unchanged value
        // becomes 9362 + 65536 = 74898.
        if (composer.shouldExecute(bits and 1, bits and 0x12493 != 74898)) {
            // The font size is a quarter of the widget width, clamped to 32..72. A 250-wide widget
            // gives 62.5, and smallSize is 0.56 of that, 35.
            val fontSize = SpanStyleDefaults.pack(MathUtil.clamp(DpSize.widthOf(composer.consume(CompositionLocals.LocalSize).packed) / 4.0f, 32.0f, 72.0f), 4294967296L)
            val smallSize = SpanStyleDefaults.toSp(TextUnits.toFloat(fontSize) * 0.56)
            val root = GlanceModifier
            WidgetLayouts.ThemedBox(
                MathUtil.fillMaxWidth(root),
                1,
                1,
                ComposableLambdaKt.composableLambda(1105257093, UsageHeaderContent(title, fontSize, maxValue, usedText, maxText, smallSize, 0), composer),
                composer,
                3072,
                0
            )
            WidgetLayouts.ThemedBox(
                WidgetHelpers.padding(MathUtil.fillMaxWidth(root), 16.0f),
                2,
                0,
                ComposableLambdaKt.composableLambda(567513596, UsageFooterContent(unitName, maxValue, usedValue), composer),
                composer,
                3072,
                4
            )
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.block = UsageDetailsRestart(this, title, usedText, maxText, usedValue, unitName, maxValue, flags)
    }

    /**
     * Renders a sample carrierSection with an empty plan, SIM 1 and a fixed carrier name.
     */
    fun preview(flags: Int, composer: Composer) {
        composer.startRestartGroup(1470580336)
        val bits = (if (composer.changed(this)) 4 else 2) or flags
        if (composer.shouldExecute(bits and 1, bits and 3 != 2)) {
            // 0xdb8 puts nonzero bits in the simIndex, carrier and content slots, so their
            // composer checks are skipped, and sets the 8 bit, so plan is compared by instance.
            // bits shl 12 moves this method's own change state (2 or 4) into the slot for this,
            // giving 8192 or 16384.
            carrierSection(DataPlan("", ""), 1, "AT&T",
                ComposableLambdaKt.composableLambda(-721397179, WidgetPreviewLambda(this, 0, 0.toByte()), composer), composer, 0xdb8 or ((bits shl 12) and 0xe000))
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.block = WidgetPreviewLambda(this, flags)
    }

    /**
     * Wraps ContainerContent for index in a default-aligned box. Only index is change-checked, so
     * the mask 3 covers bit 0 and its one slot.
     */
    fun container(index: Int, flags: Int, composer: Composer) {
        composer.startRestartGroup(1515340107)
        val bits = (if (composer.changed(index)) 4 else 2) or flags
        if (composer.shouldExecute(bits and 1, bits and 3 != 2)) {
            val content = ComposableLambdaKt.composableLambda(-703232599, ContainerContent(index), composer)
            Layouts.Box(null, BoxAlignment.DEFAULT, content, composer, 384, 1)
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.block = ContainerRestart(this, index, flags)
    }

    /**
     * Uses the same font sizing as usageDetails, then draws a single full-width themed box showing
     * label and value. The mask 0x13 compared with 18 skips the body only when both slots are
     * unchanged (2 + 16) and bit 0 is clear.
     */
    fun usageRow(label: String, value: String, composer: Composer, flags: Int) {
        composer.startRestartGroup(573834518)
        val bits = flags or (if (composer.changed(label)) 4 else 2) or (if (composer.changed(value)) 32 else 16)
        if (composer.shouldExecute(bits and 1, bits and 0x13 != 18)) {
            val fontSize = SpanStyleDefaults.pack(MathUtil.clamp(DpSize.widthOf(composer.consume(CompositionLocals.LocalSize).packed) / 4.0f, 32.0f, 72.0f), 4294967296L)
            val smallSize = SpanStyleDefaults.toSp(TextUnits.toFloat(fontSize) * 0.56)
            WidgetLayouts.ThemedBox(
                MathUtil.fillMaxWidth(GlanceModifier),
                1,
                1,
                ComposableLambdaKt.composableLambda(2040138892, UsageRowContent(label, fontSize, value, smallSize, 0), composer),
                composer,
                3072,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        composer.endRestartGroup()?.block = StringPairRestart(this, label, value, flags, 12)
    }

    /**
     * Runs DeleteSessionBlock for the widget under the session lock. The finally block then
     * deletes the widget's preferences store, if a state definition exists, and its stored
     * layouts. The store key comes from the raw int id, while the session and the layouts use the
     * wrapped GlanceId.
     */
    suspend fun onDelete(context: Context, glanceId: Int) {
        val layouts = LayoutRecord.STORE
        val widgetId = GlanceId(glanceId)
        SerialLock.runLocked(Locks.SESSION, DeleteSessionBlock(widgetId, null, 0))
        try {
            // no deletion callback is run here
        } catch (e: CancellationException) {
            // cancelled
        } catch (e: Throwable) {
            Log.e("GlanceAppWidget", "Error in user-provided deletion callback", e)
        } finally {
            val definition = stateDefinition
            if (definition != null) {
                StateStore.deleteStore(context, definition, WidgetIds.storeKey(glanceId))
            }
            layouts.delete(context, widgetId)
        }
    }

    /**
     * Runs the widget session block under the shared session lock, so it never overlaps onDelete's
     * session step, and returns what the block yields.
     */
    suspend fun compose(context: Context, composeId: GlanceId, options: Bundle?, content: BinaryFunction): Any? {
        val lock = Locks.SESSION
        val block = WidgetSessionBlock(context, composeId, this, options, content, null)
        return SerialLock.runLocked(lock, block)
    }

    /**
     * Reads this widget's stored preferences and looks up the plan on the IO dispatcher. If no
     * plan is found it returns without writing any state. Otherwise it updates usage, converts the
     * numbers for display and writes them back.
     */
    suspend fun loadUsage(context: Context, glanceId: GlanceId?) {
        // Throws IllegalStateException if Koin was never started, before any state is read.
        val app = KoinHolder.application ?: Preconditions.throwIllegalState("KoinApplication has not been started")
        val koin = app.koin
        val repositoryScope = koin.rootScope
        val scope = koin.rootScope
        val repository: NetworkUsageReader = repositoryScope.get(NetworkUsageReader::class, null)
        val subscriptions: DataPlanDao = scope.get(DataPlanDao::class, null)
        val widgetPrefs: WidgetPrefs = scope.get(WidgetPrefs::class, null)
        // This check has to come before glanceId.appWidgetId is read below.
        if (glanceId == null) {
            Preconditions.throwIllegalArgument("The glance ID is not the one of an App Widget")
        }
        val preferences = StateStore.getValue(context, stateDefinition, WidgetIds.storeKey(glanceId.appWidgetId))
        val defaultDispatcher = DispatcherSet.DEFAULT
        val plan = ContextSwitch.withContext(WorkDispatcher.IO, PlanLookupBlock(preferences, subscriptions, null, 8)) as DataPlan?
        if (plan == null) {
            return
        }
        // The snapshot supplies raw bytes and a unit. Used and max are both converted into that
        // unit, so the two figures can be compared.
        val snapshot = plan.updateUsage(repository)
        // The current value of the unit-mode flow is passed to both bytesIn calls, so used and max
        // always use the same mode.
        val useBinary = WidgetHelpers.firstValue(widgetPrefs.unitModeFlow) as Boolean
        val bytes = snapshot.bytes
        val unit = snapshot.unit
        val usedValue = ByteSize(bytes).bytesIn(unit, useBinary)
        val maxValue = plan.mainDataSize.bytesIn(unit, useBinary)
        // Shows up to two decimals with no trailing zeros: 1.456 becomes "1.46" and 2.0 becomes
        // "2".
        val format: NumberFormat = DecimalFormat("0.##")
        val usedText = format.format(usedValue)
        val maxText = format.format(maxValue)
        val unitName = unit.name
        // Handed to StateUpdateBlock with the new texts; its value is read only after updateValue
        // returns.
        val changed = BooleanHolder()
        val definition = PreferencesGlanceStateDefinition.DEFAULT
        val update = StateUpdateBlock(usedText, maxText, plan, unitName, changed, null)
        if (glanceId == null) {
            Preconditions.throwIllegalArgument("The glance ID is not the one of an App Widget")
        }
        StateStore.updateValue(context, definition, WidgetIds.storeKey(glanceId.appWidgetId), update)
        // content is only provided when the stored state changed
        if (changed.value) {
            Logger.log("widget content changed")
            val body = WidgetPlanBody(this, plan, usedText, maxText, usedValue, maxValue, context, unitName, 0)
            GlanceContent.provideContent(ComposableLambda(-75461014, true, body))
        }
    }

    suspend fun setContent(widgetId: Int) {
        val preview = WidgetPreviewLambda(this, 2, 0.toByte())
        val content = ComposableLambda(1849271100, true, preview)
        GlanceContent.provideContent(content)
    }

    /**
     * Accepts only a non-null id that WidgetIds.isValid approves. Any other id throws
     * IllegalArgumentException.
     */
    suspend fun update(context: Context, glanceId: GlanceId?) {
        if (glanceId != null && WidgetIds.isValid(glanceId)) {
            updateWidget(this, context, glanceId.appWidgetId)
            return
        }
        Preconditions.throwIllegalArgument("Invalid Glance ID")
    }

    companion object {
        /**
         * Preferences keys for the per-widget state. The strings are the stored field names, so
         * renaming one leaves existing data unread.
         */
        val SUB_ID_KEY = stringPreferencesKey("sub_id")
        val CARRIER_KEY = stringPreferencesKey("carrier")
        val SIM_NUMBER_KEY = intPreferencesKey("sim_number")
        val LAST_USAGE_KEY = stringPreferencesKey("last_usage")
        val LAST_MAX_KEY = stringPreferencesKey("last_max")
        val LAST_UNIT_KEY = stringPreferencesKey("last_unit")
        val UI_BACKGROUND_KEY = intPreferencesKey("ui_background")
        val FORCE_REFRESH_KEY = booleanPreferencesKey("force_refresh")

        /**
         * On API 29 and above, when the runtime flag is set, platform setup is ensured first. The
         * widget then composes with no options bundle.
         */
        suspend fun updateWidget(widget: DataUsageWidgetContent, context: Context, glanceId: Int) {
            val flag: AtomicBoolean = RuntimeFlags.enabled
            if (Build.VERSION.SDK_INT >= 29 && RuntimeFlags.enabled.get()) {
                PlatformCompat.ensureInitialized()
            }
            widget.compose(context, GlanceId(glanceId), null, ContentLambda(4, null, 0))
        }
    }
}
