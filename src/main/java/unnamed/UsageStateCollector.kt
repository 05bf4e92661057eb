/*
 * Picks which usage-summary collection to run by kind: 0 with usageSource, 1 with
 * comparisonSource, any other value collects app usage for listType.
 */
package unnamed

class UsageStateCollector(
    val viewModel: HistoryViewModel,
    val kind: Int,
) {
    suspend fun collect() {
        when (kind) {
            0 -> viewModel.usageSummary.collectUsage(1, viewModel.usageSource.value)
            1 -> viewModel.usageSummary.collectUsage(2, viewModel.comparisonSource.value)
            else -> viewModel.usageSummary.collectAppUsage(viewModel.listType.value)
        }
    }
}
