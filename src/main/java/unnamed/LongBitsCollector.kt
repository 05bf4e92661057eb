/*
 * Yields the source's listed values, then base plus each set bit index of lowMask, then base plus
 * 64 plus each set bit index of highMask.
 */
package unnamed

suspend fun SequenceEmitter.yieldBits(source: BitmaskSource) {
    val highMask = source.highMask
    val base = source.base
    val lowMask = source.lowMask
    val primary = source.values

    if (primary != null) {
        for (entry in primary) {
            yield(entry)
        }
    }

    if (lowMask != 0L) {
        for (level in 0..63) {
            val probe = 1L shl level
            if (lowMask and probe != 0L) {
                yield(base + level)
            }
        }
    }

    if (highMask != 0L) {
        for (level in 0..63) {
            val probe = 1L shl level
            if (highMask and probe != 0L) {
                val item = base + level
                // Offsets by 64 so highMask bit 0 continues right after lowMask bit 63; e.g. base
                // 10 and bit 2 yield 76.
                val absolute = item + 64L
                yield(absolute)
            }
        }
    }
}
