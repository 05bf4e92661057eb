/*
 * Implements ValueSource by turning packed float deltas into moves of the store's drag state.
 * adjustValue and applyDelta read a float from the low 32 bits of a Long, ask the drag state for a
 * target offset, drag there, and return the distance moved, packed by packFloatBits. resolveValue
 * and scaleValue pass values on to store.resolveValue together with the settle context.
 */
package unnamed

class AnchoredDragSource(
    val store: UsageStore,
    context: DefaultSettleBehavior,
) : ValueSource {
    val context: SettleBehavior = context

    override fun adjustValue(input: Int, delta: Long): Long {
        // Only the low 32 bits of delta are read as float bits, and the upper half is ignored.
        val currentValue = java.lang.Float.intBitsToFloat(delta.toInt())
        // Only negative deltas with input 1 move the state; any other case returns 0L, which
        // unpacks as two 0.0f halves.
        if (currentValue < 0.0f && input == 1) {
            val state = store.dragState
            val target = state.newOffsetForDelta(currentValue)
            // The offset is read before dragTo moves the state, so consumed is measured against
            // the old position.
            val consumed = target - state.requireOffset()
            (state.dragScope as DragScope).dragTo(target)
            return packFloatBits(consumed)
        }
        return 0L
    }

    override fun applyDelta(
        current: Long,
        increment: Long,
        start: Int,
    ): Long {
        val incrementValue = java.lang.Float.intBitsToFloat(increment.toInt())
        // Unlike adjustValue, a nonzero increment of either sign is applied here.
        if (start == 1 && incrementValue != 0.0f) {
            val state = store.dragState
            val target = state.newOffsetForDelta(incrementValue)
            val consumed = target - state.requireOffset()
            (state.dragScope as DragScope).dragTo(target)
            return packFloatBits(consumed)
        }
        return 0L
    }

    override suspend fun resolveValue(input: Long): FloatBits {
        val state = store.dragState
        val value = FloatBits.y(input)
        val offset = state.requireOffset()
        val minOffset = state.anchors().minPosition()
        // Only a negative value above the lowest anchor is handed to the store
        if (value < 0.0f && offset > minOffset) {
            store.resolveValue(context, value)
            return FloatBits(input)
        }
        return FloatBits(0L)
    }

    override suspend fun scaleValue(input: Long, multiplier: Long): FloatBits {
        val multiplierFloat = FloatBits.y(multiplier)
        val remaining = store.resolveValue(context, multiplierFloat)
        val scaled = packFloats(FloatBits.x(input), remaining)
        return FloatBits(scaled)
    }

    fun packFloatBits(value: Float): Long {
        val lower = java.lang.Float.floatToRawIntBits(value).toLong()
        val upper = java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32
        // The mask stops the sign extension of a negative int from reaching the upper half, e.g.
        // -1.5f has bits 0xBFC00000, which widen to 0xFFFFFFFFBFC00000 and are masked to
        // 0x00000000BFC00000.
        return upper or (lower and 0xFFFFFFFFL)
    }
}
