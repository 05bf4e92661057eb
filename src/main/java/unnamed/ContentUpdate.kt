package unnamed

/** Runs ThemeProviders.Content (kind 2) again with the same content and flags. */
class ContentUpdate(private val content: ComposableLambda2, private val flags: Int, private val kind: Int) : ComposableLambda2 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        ThemeProviders.Content(content, composer as Composer, flags or 1)
        return Unit
    }
}
