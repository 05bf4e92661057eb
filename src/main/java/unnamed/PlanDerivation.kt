package unnamed

/**
 * The plan editor's derived values (Snapshots.derivedStateOf); kind 2: the plan's size in its own
 * unit, in base 1000 when [si] is set and 1024 otherwise.
 */
class PlanDerivation(private val si: Boolean, private val plan: State, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val plan = plan.value as DataPlan
        return plan.mainDataSize.bytesIn(plan.mainDataSizeUnit, si)
    }
}
