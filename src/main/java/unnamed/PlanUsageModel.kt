package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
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
    val budgetWeek: List<WeekdayLabel>,
)

/**
 * The plan view model that PlanActionItems kinds 19–21 read: the selected plan (MultiStepContinuation
 * case 2 publishes it) and its figures by DataPlan's and QuotaEstimator's rules. `budget` is what is
 * left of today's share after today's usage, `budgetToday` the share itself.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlanUsageModel(val reader: NetworkUsageReader, val estimator: QuotaEstimator, scope: CoroutineScope) {
    val selection = MutableStateFlow<DataPlan?>(null)

    val figures: StateFlow<PlanFigures?> = selection.mapLatest { it?.let { plan -> figures(plan) } }
        .stateIn(scope, SharingStarted.Eagerly, null)

    val safety: Flow<UsageTrend> = figures.map { it?.safety ?: UsageTrend.NEUTRAL }
    val usageLevel: Flow<Int> = figures.map { it?.usageLevel ?: 0 }
    val budget: Flow<Long> = figures.map { it?.budget ?: 0L }
    val budgetToday: Flow<Long> = figures.map { it?.budgetToday ?: 0L }
    val budgetWeek: Flow<List<WeekdayLabel>> = figures.map { it?.budgetWeek ?: emptyList() }

    suspend fun figures(plan: DataPlan): PlanFigures {
        val used = plan.updateUsage(reader).bytes
        val aggregate = UsageAggregate(used)
        val size = plan.mainDataSize.bytes
        return PlanFigures(
            plan, used, QuotaEstimator.classifyPace(plan, aggregate),
            if (size > 0) (used * 100 / size).toInt() else 0,
            estimator.estimateSurplus(plan, aggregate), QuotaEstimator.dailyBudget(plan, aggregate),
            reader.getDayOfWeekAbbr(plan.getSubscriberId(), NetworkAccount.Mobile),
        )
    }
}
