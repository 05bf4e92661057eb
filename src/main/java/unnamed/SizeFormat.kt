package unnamed

/** A size as the screens show it (the bar chart's labels). */
object SizeFormat {
    @JvmStatic
    fun format(size: ByteSize, composer: Composer, changed: Int): String = size.format(false, false, false, false)
}
