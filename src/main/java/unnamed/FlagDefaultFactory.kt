package unnamed

/** The default of the theme's Boolean locals: false. */
class FlagDefaultFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = false
}
