package unnamed

/** ThemeProviders' content (kind 4): the theme for the collected theme mode, provided around the content. */
class ThemeContent(private val kind: Int, private val themeState: State, private val content: ComposableLambda2) : ComposableLambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        val theme = ThemeValues((themeState.value as ThemeMode).isDark(c))
        CompositionLocalKt.CompositionLocalProvider(arrayOf(ContentLocals.ConfigLocal.provides(theme)), content, c, 0)
        return Unit
    }
}
