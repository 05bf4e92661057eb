package unnamed

/** The default of the theme's third Boolean local (kind 4): false. */
class DefaultValueFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = false
}
