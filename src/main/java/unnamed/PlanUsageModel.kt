package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/** One plan's standing: its usage against its size, its pace, its budgets and this week's usage by day. */
data class PlanFigures(
    val plan: DataPlan,
    val used: Long,
    val safety: UsageTrend,
    val usageLevel: Int,
    val budget: Long,
    val budgetToday: Long,
    val budgetWeek: List<WeekdayUsage>,
)

/**
 * The plan view model that PlanActionItems kinds 19–21 read: the selected plan (MultiStepContinuation
 * case 2 publishes it) and its figures by DataPlan's and QuotaEstimator's rules. `budget` is what is
 * left of today's share after today's usage, `budgetToday` the share itself.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlanUsageModel(val reader: NetworkUsageReader, val estimator: QuotaEstimator, scope: CoroutineScope) {
    val selection = MutableStateFlow<DataPlan?>(null)

    // Set from each plan's figures before those are published, so that a reader of figures finds them current.
    @JvmField val safety = MutableStateFlow(UsageTrend.NEUTRAL)
    @JvmField val usageLevel = MutableStateFlow(0)
    @JvmField val budget = MutableStateFlow(0L)
    @JvmField val budgetToday = MutableStateFlow(0L)
    @JvmField val budgetWeek = MutableStateFlow(emptyList<WeekdayUsage>())

    val figures: StateFlow<PlanFigures?> = selection.mapLatest { it?.let { plan -> figures(plan) }?.also { publish(it) } }
        .stateIn(scope, SharingStarted.Eagerly, null)

    private fun publish(figures: PlanFigures) {
        safety.value = figures.safety
        usageLevel.value = figures.usageLevel
        budget.value = figures.budget
        budgetToday.value = figures.budgetToday
        budgetWeek.value = figures.budgetWeek
    }

    suspend fun figures(plan: DataPlan): PlanFigures {
        val used = plan.updateUsage(reader).bytes
        val aggregate = UsageAggregate(used)
        val size = plan.mainDataSize.bytes
        return PlanFigures(
            plan, used, QuotaEstimator.classifyPace(plan, aggregate),
            if (size > 0) (used * 100 / size).toInt() else 0,
            estimator.estimateSurplus(plan, aggregate), QuotaEstimator.dailyBudget(plan, aggregate),
            reader.getWeekUsage(plan.getSubscriberId(), NetworkAccount.Mobile),
        )
    }
}
