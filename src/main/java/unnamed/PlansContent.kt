package unnamed

import android.app.Activity
import com.caltarel.trafficlight.R
import java.text.DecimalFormat
import kotlinx.coroutines.launch

/**
 * The Plans route's body: the hint card (PlanActionItems kind 17) above one card per stored plan
 * (UiUtils.planSection); a pressed card opens that plan's editor.
 */
object PlansContent {
    @JvmStatic
    fun content(c: Composer) {
        val dao = inject<DataPlanDao>(c)
        val reader = inject<NetworkUsageReader>(c)
        val flow = rememberIn(c) { createFlow(dao.database, arrayOf("dataplan")) { db -> dao.readPlans(db).map { it to it.updateUsage(reader) } } }
        @Suppress("UNCHECKED_CAST")
        val plans = StateCollectors.collectAsState(flow, emptyList<Pair<DataPlan, TrafficSnapshot>>(), c, 0).value as List<Pair<DataPlan, TrafficSnapshot>>
        // The plan being edited, in memory until it is saved; null shows the cards.
        val editing = rememberIn(c) { StateHelpers.mutableStateOf(null) }
        val edited = editing.value as MutableState?
        if (edited != null) {
            PlanEditor(edited, dao, c) { editing.value = null }.content()
            return
        }
        PlanActionItems(17).invoke(CardScope(), c, 0)
        for ((plan, snapshot) in plans) {
            Controls.card({ editing.value = StateHelpers.mutableStateOf(plan) }, { _, _ -> UiUtils.planSection(null, plan, snapshot, c, 0) }, c)
        }
    }
}

/** A plan card's section: the plan's name, its use against its size, its add-ons and its reset. */
object UiUtils {
    @JvmStatic
    fun planSection(scope: Any?, plan: DataPlan, snapshot: TrafficSnapshot, c: Composer, changed: Int) {
        text(c, plan.carrierName.ifEmpty { "SIM ${plan.simIndex + 1}" })
        text(c, "${ByteSize(snapshot.bytes)} / ${plan.mainDataSize}")
        for (extra in snapshot.extras) text(c, "+ ${ByteSize(extra.dataUsed)} / ${extra.dataAmount}")
        text(c, plan.getResetText(c.root.context))
    }
}

/**
 * The plan editor: edits go to the plan in memory ([state]); save writes it, configured, through the DAO,
 * delete asks (delete_plan_confirmation) and then removes it. A value that DataPlan refuses (an
 * interval below 1) is shown as an error and leaves the plan as it was.
 */
class PlanEditor(val state: MutableState, val dao: DataPlanDao, val c: Composer, val close: () -> Unit) {
    private val plan get() = state.value as DataPlan

    fun content() {
        val error = rememberIn(c) { StateHelpers.mutableStateOf(null) }
        val asking = rememberIn(c) { StateHelpers.mutableStateOf(false) }
        val choosing = rememberIn(c) { StateHelpers.mutableStateOf(false) }
        fun edit(change: (DataPlan) -> DataPlan) = try {
            state.value = change(plan)
            error.value = null
        } catch (e: IllegalArgumentException) {
            error.value = e.message
        }
        val plan = plan
        text(c, plan.carrierName.ifEmpty { "SIM ${plan.simIndex + 1}" })
        // The reset period: a menu of MONTH (kind 0) and DAY (kind 1) under the current one.
        val periods = listOf(string(R.string.monthly), string(R.string.custom))
        Controls.textButton({ choosing.value = true }, periods[plan.interval.ordinal], c)
        if (choosing.value == true) {
            Controls.column({ _, _ ->
                periods.forEachIndexed { kind, label ->
                    Controls.textButton({ PeriodSelectHandler({ state.value = it }, plan, { choosing.value = false }, kind).invoke(null) }, label, c)
                }
            }, c)
        }
        // The reset day and rollover of a monthly plan, or the days of another period.
        @Suppress("UNCHECKED_CAST")
        ResetDayCard(plan, { change -> edit(change as (DataPlan) -> DataPlan) }, plan.startDate.toLocalDateTime().dayOfMonth)
            .invoke(AnimatedContentScope.INSTANCE, plan.interval, c, 0)
        // The plan size with its unit (UsageListContent body 2), in base 1024.
        UsageListContent(state, false, 2).invoke(null, c, 0)
        text(c, string(R.string.extras))
        // Each add-on's form: its amount and usage with their units, its start and expiry; read back on save.
        val forms = rememberIn(c) { mutableListOf<ExtraForm>() }
        while (forms.size < plan.extras.size) forms += ExtraForm(plan.extras[forms.size])
        val unitStepper = rememberIn(c) { UnitStepper() }
        // In a group of their own, so that the slots remembered after them keep their places.
        c.startReplaceGroup(-1)
        for (form in forms.take(plan.extras.size)) {
            PlanDetailsContent(DatePickerState(), TimePickerState(), DatePickerState(), TimePickerState(), form.amount, unitStepper,
                form.unit, form.usage, form.usageUnit, form.start, form.expiry).invoke(ColumnScope.INSTANCE, c, 0)
        }
        c.endNode(false)
        Controls.textButton({ edit { it.copy(extras = it.extras + DataPlanExtra(ByteSize(0), DataUnit.GB, 0, it.mainStartStamp, it.mainExpiryStamp, 0)) } }, string(R.string.add_extra), c)
        val activity = c.root.context as Activity
        NotificationContent(inject<NotificationPermission>(c), c.scope, inject<SettingsStore>(c), null, plan, state, null, activity).invoke(BoxScope.INSTANCE, c, 0)
        (error.value as String?)?.let { text(c, it) }
        Controls.row({ _, _ ->
            // PlanActionItems' save (kind 4), delete (kind 3) and help (kind 24) items.
            Controls.card({ c.scope.launch { dao.saveAll(listOf(plan.copy(configured = true, extras = plan.extras.zip(forms) { extra, form -> form.read(extra) }))); close() } }, { _, _ -> PlanActionItems(4).invoke(LayoutScope(), c, 0) }, c)
            Controls.card({ asking.value = true }, { _, _ -> PlanActionItems(3).invoke(LayoutScope(), c, 0) }, c)
            Controls.card({ HelpLinkAction(activity, 2).invoke() }, { _, _ -> PlanActionItems(24).invoke(LayoutScope(), c, 0) }, c)
            Controls.textButton(close, string(R.string.close), c)
        }, c)
        if (asking.value == true) {
            Controls.alertDialog(string(R.string.delete_plan_confirmation), { _, _ ->
                Controls.textButton({ c.scope.launch { dao.delete(plan); close() } }, string(R.string.delete), c)
                Controls.textButton({ asking.value = false }, string(R.string.close), c)
            }, c)
        }
    }

    private fun string(id: Int) = ResourceStrings.stringResource(id, c)
}

/** An add-on's form states, as PlanDetailsContent edits them; [read] gives the add-on they describe. */
class ExtraForm(extra: DataPlanExtra) {
    val unit = StateHelpers.mutableStateOf(extra.unit)
    val usageUnit = StateHelpers.mutableStateOf(extra.unit)
    val amount = TextFieldState(amount(extra.dataAmount, extra.unit))
    val usage = TextFieldState(amount(ByteSize(extra.dataUsed), extra.unit))
    val start = MutableLongState(extra.startStamp)
    val expiry = MutableLongState(extra.expiryStamp)

    /** A field that is no number keeps the add-on's value. */
    fun read(extra: DataPlanExtra) = DataPlanExtra(bytes(amount.text, unit.value as DataUnit)?.let { ByteSize(it) } ?: extra.dataAmount, unit.value as DataUnit,
        bytes(usage.text, usageUnit.value as DataUnit) ?: extra.dataUsed, start.longValue, expiry.longValue, extra.id, extra.expired)
}

private fun amount(size: ByteSize, unit: DataUnit) = DecimalFormat("0.##").format(size.bytesIn(unit, false))

private fun bytes(value: Any?, unit: DataUnit) = value.toString().toDoubleOrNull()?.let { (it * unit.factor(1024.0)).toLong() }

fun text(c: Composer, value: String) =
    TextKt.Text(value, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)

/** Compose's remember: the value made on the first composition at this position. */
fun <T> rememberIn(c: Composer, make: () -> T): T {
    val remembered = c.rememberedValue()
    if (remembered !== Sentinels.EMPTY) {
        @Suppress("UNCHECKED_CAST")
        return remembered as T
    }
    return make().also { c.updateRememberedValue(it) }
}

/** koin-compose's koinInject: the Koin definition of [T]. */
inline fun <reified T : Any> inject(c: Composer) = KoinInjection.resolve(T::class.java, ScopeProviders.currentScope(c), null, c) as T
