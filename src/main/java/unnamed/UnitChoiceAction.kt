package unnamed

/**
 * The plan editor's unit choice (kind 0): the plan takes the chosen unit and keeps the amount shown
 * ([amount], the size in the old unit), so 2 GB becomes 2 TB.
 */
class UnitChoiceAction(val kind: Int, private val plan: MutableState, private val amount: State, private val si: Boolean) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        val unit = it as DataUnit
        val size = ByteSize(((amount.value as Number).toDouble() * unit.factor(if (si) 1000.0 else 1024.0)).toLong())
        plan.setValue((plan.value as DataPlan).copy(mainDataSize = size, mainDataSizeUnit = unit))
        return Unit
    }
}
