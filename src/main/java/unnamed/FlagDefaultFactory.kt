package unnamed

/** The default of the theme's Boolean locals: false. */
class FlagDefaultFactory(private val kind: Int) : ActionRunnable {
    override fun invoke(): Any = false
}
