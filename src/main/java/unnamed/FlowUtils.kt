/*
 * Holds shared default instances and two helpers. One appends a ChainElement built from its
 * arguments to a chain. The other runs a MotionStep exclusively at default priority, then wraps
 * logic.transform of the holder's value in a PackedValue.
 */
package unnamed

object FlowUtils {
    @JvmField
    val defaultBuffer = DefaultBuffer()

    @JvmField
    val timerCallback = TimerCallback(1)

    @JvmField
    val nullSentinel = SentinelValue(1)

    @JvmStatic
    fun appendChainElement(
        chain: Chain, state: ElementState, axis: ElementAxis, enabled: Boolean,
        reversed: Boolean, behavior: ElementBehavior? = null, source: ElementSource
    ): Chain = chain.then(ChainElement(state, axis, enabled, reversed, behavior, source))

    @JvmStatic
    suspend fun runMotionStep(logic: MotionLogic, amount: Long): PackedValue {
        val holder = LongHolder()
        val step = MotionStep(logic, amount, holder, null, 5)
        logic.runExclusive(Priority.Default, step)
        return PackedValue(logic.transform(holder.value))
    }
}
