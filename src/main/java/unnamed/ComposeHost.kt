package unnamed

import com.caltarel.trafficlight.R

/**
 * MainActivity's content. Kind 0 is the root: the app theme around kind 1, a scaffold that shows
 * the navigator's route (kind 3) above the nav bar (kind 2). Overview is shown first.
 */
class ComposeHost(private val kind: Int, private val navigator: AppNavigator?) : ComposableLambda2, ComposableLambda3 {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        when (kind) {
            0 -> ThemeProviders.Content(ComposableLambdaKt.composableLambda(-1097012453, ComposeHost(1, null), c), c, 0)
            1 -> {
                var remembered = c.rememberedValue()
                if (remembered === Sentinels.EMPTY) {
                    remembered = AppNavigator()
                    c.updateRememberedValue(remembered)
                }
                val nav = remembered as AppNavigator
                ScaffoldLayout.Layout(null, null, null, null, ComposableLambdaKt.composableLambda(1531470102, ComposeHost(2, nav), c),
                    0, 0L, 0L, null, ComposableLambdaKt.composableLambda(-1654812711, ComposeHost(3, nav), c), c, 0, 0)
            }
            else -> ScreenContentRenderer(navigator, 0).invoke(null, c, 0)
        }
        return Unit
    }

    /** The route's body: the Overview and Plans routes' content, History's title and content. */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any {
        val c = composer as Composer
        // Each route's body in its own group, so that its remembered values are its own.
        c.startReplaceGroup(navigator!!.current.value.hashCode())
        when (navigator.current.value) {
            OverviewRoute -> OverviewContent.content(c)
            PlansRoute -> PlansContent.content(c)
            else -> {
                TextKt.Text(ResourceStrings.stringResource(R.string.history, c), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142)
                HistoryContent(c).show()
            }
        }
        c.endNode(false)
        return Unit
    }

    companion object {
        @JvmField
        val content = ComposableLambda(-1921383013, false, ComposeHost(0, null))
    }
}
