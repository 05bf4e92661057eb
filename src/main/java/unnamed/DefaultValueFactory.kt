package unnamed

/** The default of the theme's third Boolean local (kind 4): false. */
class DefaultValueFactory(private val kind: Int) : ActionRunnable {
    override fun invoke(): Any = false
}
