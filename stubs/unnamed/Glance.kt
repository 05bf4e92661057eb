// Stand-in for Glance (androidx.glance.appwidget) as the widget's files call it: per-widget
// preferences state in a DataStore, a session that runs the widget's content on the Compose
// stand-in and hands what it shows to AppWidgetManager as RemoteViews, and the receiver helpers.
package unnamed

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.caltarel.trafficlight.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/** GlanceId of an app widget. */
data class GlanceId(val appWidgetId: Int)

object WidgetIds {
    /** The name of the widget's state store. */
    fun storeKey(appWidgetId: Int) = "appWidget-$appWidgetId"

    /** Whether the id stands for a widget of the host (AppWidgetId.isRealId). */
    fun isValid(id: GlanceId) = id.appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID
}

/** PreferencesGlanceStateDefinition: each widget's state is a preferences DataStore. */
class PreferencesGlanceStateDefinition private constructor() {
    companion object {
        @JvmField
        val DEFAULT = PreferencesGlanceStateDefinition()
    }
}

/** Glance's getAppWidgetState / updateAppWidgetState / deleting a widget's state. */
object StateStore {
    private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

    private fun file(context: Context, key: String) = File(context.filesDir, "datastore/$key.preferences_pb")

    private fun store(context: Context, key: String) = stores.getOrPut(file(context, key).path) {
        PreferenceDataStoreFactory.create { file(context, key) }
    }

    suspend fun getValue(context: Context, definition: PreferencesGlanceStateDefinition?, key: String): Preferences = store(context, key).data.first()

    suspend fun updateValue(context: Context, definition: PreferencesGlanceStateDefinition?, key: String, block: suspend (MutablePreferences) -> Unit): Preferences =
        store(context, key).edit { block(it) }

    suspend fun deleteStore(context: Context, definition: PreferencesGlanceStateDefinition?, key: String) {
        store(context, key).edit { it.clear() }
        file(context, key).delete()
    }
}

/** The widget's sizes (SizeMode.Responsive) and one size (DpSize, two floats packed in a long). */
class TouchSession(val sizes: Set<DpSize>)

class DpSize(val packed: Long) {
    companion object {
        fun pack(width: Float, height: Float) = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        fun widthOf(packed: Long) = Float.fromBits((packed shr 32).toInt())
    }
}

object SetUtils {
    fun <T> setOf(vararg elements: T) = elements.toSet()
}

/** Glance's shape sizes holder (unused by the content). */
object SizeUnit

/** The widget's colours (GlanceTheme.colors). */
class WidgetColors(val background: Int)

/** A composition local read from Kotlin with its type. */
class TypedLocal<T>(val key: ProvidableCompositionLocal)

@Suppress("UNCHECKED_CAST")
fun <T> Composer.consume(local: TypedLocal<T>): T = consume(local.key) as T

object CompositionLocals {
    /** Compose's LocalContext: the activity or the widget's context. */
    @JvmField
    val LocalContext = ProvidableCompositionLocal(0, null)
    val LOCAL_CONTEXT = TypedLocal<WidgetColors>(ProvidableCompositionLocal(0) { WidgetColors(0xFFFFFFFF.toInt()) })
    val LocalSize = TypedLocal<DpSize>(ProvidableCompositionLocal(0) { DpSize(DpSize.pack(250f, 200f)) })
}

/** Glance's LocalState: the widget's preferences. */
object LocalState {
    internal val local = TypedLocal<Preferences>(ProvidableCompositionLocal(0, null))
    val current: Any get() = currentComposer.consume(local)
}

/** Compose's currentComposer: the composer running the content now. */
val currentComposer: Composer get() = GlanceContent.composer.get()!!

/** GlanceModifier: the widget's modifiers are kept by no view here. */
interface GlanceModifier {
    fun then(other: GlanceModifier): GlanceModifier = this

    companion object : GlanceModifier
}

class ColorElement(val color: Int) : GlanceModifier
class RadiusValue(val dp: Float)
class CornerModifier(val radius: RadiusValue) : GlanceModifier
class ParameterPair
class Options(val parameters: Map<String, Any?>)
class ClickActionElement(val options: Options) : GlanceModifier
object BoxAlignment {
    val DEFAULT = Any()
}

object WidgetHelpers {
    fun padding(modifier: GlanceModifier, dp: Float): GlanceModifier = modifier
    suspend fun firstValue(flow: Flow<*>): Any? = flow.first()
}

object MathUtil {
    fun clamp(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
    fun fillMaxWidth(modifier: GlanceModifier): GlanceModifier = modifier
}

/** TextUnit sp values, packed as Compose packs them (the float's bits with the unit's type). */
object SpanStyleDefaults {
    fun pack(value: Float, type: Long) = type or (value.toRawBits().toLong() and 0xffffffffL)
    fun toSp(value: Double) = pack(value.toFloat(), 4294967296L)
}

object TextUnits {
    fun toFloat(packed: Long) = Float.fromBits(packed.toInt())

    @JvmStatic fun sp(value: Int) = SpanStyleDefaults.pack(value.toFloat(), 4294967296L)
}

object Layouts {
    fun parametersOf(vararg pairs: ParameterPair): Map<String, Any?> = emptyMap()

    /** Glance's Box: a FrameLayout around the content. */
    fun Box(modifier: GlanceModifier?, alignment: Any?, content: ComposableLambda2, composer: Composer, changed: Int, defaults: Int) {
        composer.push(FrameLayout(composer.root.context))
        content.invoke(composer, 0)
        composer.pop()
    }
}

object WidgetLayouts {
    /** Glance's Row (orientation 1) and Column: a LinearLayout around the content. */
    fun ThemedBox(modifier: GlanceModifier, horizontal: Int, vertical: Int, content: ComposableLambda3, composer: Composer, changed: Int, defaults: Int) {
        val row = composer.push(LinearLayout(composer.root.context))
        row.orientation = if (vertical == 1) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        content.invoke(null, composer, 0)
        composer.pop()
    }
}

/** A Glance Box holding the content (the widget's root). */
fun ContentHost(modifier: GlanceModifier?, content: () -> Unit) {
    val composer = currentComposer
    composer.push(LinearLayout(composer.root.context)).orientation = LinearLayout.VERTICAL
    content()
    composer.pop()
}

object Locks {
    val SESSION = Mutex()
}

object SerialLock {
    suspend fun runLocked(lock: Mutex, block: suspend () -> Any?): Any? = lock.withLock { block() }
}

/** Closes the widget's session. */
class DeleteSessionBlock(val id: GlanceId, val continuation: Any?, val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = WidgetSession.close(id)
}

/** The layouts Glance keeps per widget: none are kept here, the views go to AppWidgetManager. */
class LayoutRecord {
    fun delete(context: Context, id: GlanceId) = Unit

    companion object {
        val STORE = LayoutRecord()
    }
}

typealias BinaryFunction = suspend (WidgetSession) -> Any?

/**
 * A widget's session, kept while the widget lives: runs the widget's provideGlance, and composes
 * again the content it last provided when a run provides none (an update, new options or locale).
 */
class WidgetSession(val context: Context, val widget: DataUsageWidgetContent, val id: GlanceId, var options: Bundle?) :
    AbstractCoroutineContextElement(WidgetSession) {
    companion object Key : CoroutineContext.Key<WidgetSession> {
        private val sessions = ConcurrentHashMap<Int, WidgetSession>()

        /** The widget's session, opened anew for another application (a new process). */
        fun of(context: Context, widget: DataUsageWidgetContent, id: GlanceId, options: Bundle?): WidgetSession =
            sessions.compute(id.appWidgetId) { _, open ->
                open?.takeIf { it.context.applicationContext === context.applicationContext } ?: WidgetSession(context, widget, id, options)
            }!!.also { if (options != null) it.options = options }

        fun close(id: GlanceId) = sessions.remove(id.appWidgetId)?.scope?.cancel()
    }

    val scope = MainScope()
    private val actions = mutableMapOf<String, () -> Unit>()
    internal var content: ComposableLambda? = null
    internal var provided = false

    suspend fun render(): Any? {
        provided = false
        kotlinx.coroutines.withContext(this) { widget.loadUsage(context, id) }
        if (!provided) content?.let { GlanceContent.show(this, it) }
        return Unit
    }

    suspend fun updateOptions(newOptions: Bundle): Any? {
        options = newOptions
        return render()
    }

    /** Runs the lambda action the content registered under [key], then renders again. */
    suspend fun runAction(key: String): Any? {
        actions[key]?.invoke() ?: Log.w("GlanceAppWidget", "No action registered under $key")
        return render()
    }

    fun registerAction(key: String, action: () -> Unit) {
        actions[key] = action
    }
}

/** GlanceAppWidget.compose: runs [content] in the widget's session. */
class WidgetSessionBlock(
    val context: Context,
    val id: GlanceId,
    val widget: DataUsageWidgetContent,
    val options: Bundle?,
    val content: BinaryFunction,
    val continuation: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = content(WidgetSession.of(context, widget, id, options))
}

/** GlanceAppWidget.update's session content: provide the widget's content. */
class ContentLambda(val kind: Int, val continuation: Any?, val flags: Int) : BinaryFunction {
    override suspend fun invoke(session: WidgetSession): Any? = session.render()
}

object GlanceContent {
    internal val composer = ThreadLocal<Composer>()

    /** provideContent: composes [content] with the widget's state and gives the views to the host. */
    suspend fun provideContent(content: ComposableLambda) {
        val session = checkNotNull(coroutineContext[WidgetSession]) { "provideContent outside a widget session" }
        session.content = content
        session.provided = true
        show(session, content)
    }

    internal suspend fun show(session: WidgetSession, content: ComposableLambda) {
        val context = session.context
        val state = StateStore.getValue(context, PreferencesGlanceStateDefinition.DEFAULT, WidgetIds.storeKey(session.id.appWidgetId))
        val root = FrameLayout(context)
        val locals = HashMap<CompositionLocal, Any?>()
        locals[LocalState.local.key] = state
        locals[CompositionLocals.LocalContext] = context
        session.options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)?.takeIf { it > 0 }?.let {
            locals[CompositionLocals.LocalSize.key] = DpSize(DpSize.pack(it.toFloat(), session.options!!.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT).toFloat()))
        }
        val body = ComposableLambda2 { c, changed ->
            composer.set(c as Composer)
            val block = content.block
            if (block is Function0<*>) block() else content.invoke(c, changed)
        }
        Composer(root, session.scope, locals, body).compose()
        val views = RemoteViews(context.packageName, R.layout.widget)
        // A host that shows the widget reapplies these views onto the shown ones: empty them first.
        views.removeAllViews(R.id.widget_content)
        texts(root).forEach {
            views.addView(R.id.widget_content, RemoteViews(context.packageName, R.layout.widget_text).apply { setTextViewText(R.id.widget_text, it) })
        }
        AppWidgetManager.getInstance(context).updateAppWidget(session.id.appWidgetId, views)
    }

    private fun texts(view: View): List<CharSequence> = when (view) {
        is TextView -> listOf(view.text)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Koin's GlobalContext and root scope, read as the widget reads them. */
object KoinHolder {
    val application get() = GlobalContext.getKoinApplicationOrNull()
}

@OptIn(KoinInternalApi::class)
val Koin.rootScope: Scope get() = scopeRegistry.rootScope

object Preconditions {
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

object ContextSwitch {
    suspend fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? = kotlinx.coroutines.withContext(context, block)
}

object WorkDispatcher {
    val IO = Dispatchers.IO
}

object DispatcherSet {
    val DEFAULT = Dispatchers.Default
}

class BooleanHolder {
    var value = false
}

/** Glance's runtime switches: no platform setup is needed here. */
object RuntimeFlags {
    val enabled = AtomicBoolean(false)
}

object PlatformCompat {
    fun ensureInitialized() = Unit
}

/** Glance's receiver helper that hands work to a worker when the broadcast can't wait: it never needs to here. */
fun BroadcastReceiver.deferIfNeeded(context: Context, block: (Context) -> Unit): Boolean = false

/** Glance's goAsync: runs [block] in a coroutine and keeps the broadcast alive until it ends. */
fun BroadcastReceiver.runAsync(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    val pending = goAsync()
    CoroutineScope(context).launch {
        try {
            block()
        } finally {
            pending?.finish()
        }
    }
}

/** GlanceAppWidgetManager: the platform manager, and the receivers' record of their widget. */
class GlanceAppWidgetManager(context: Context) {
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)

    /** Glance records which widget class a receiver serves, for its id lookups; here one class serves all. */
    fun updateReceiver(receiver: BroadcastReceiver, widget: DataUsageWidgetContent) = Unit
}
