package unnamed

/** The nav bar's navigator: the route shown, Overview first. */
class AppNavigator {
    val current: MutableState = StateHelpers.mutableStateOf(OverviewRoute)

    fun navigate(route: NavKey) {
        current.value = route
    }
}
