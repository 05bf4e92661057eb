package unnamed

/** One nav bar item: selected while the navigator shows its route; a click shows that route. */
object NavigationItems {
    @JvmStatic
    fun item(navigator: AppNavigator, route: NavKey, title: String, icon: Int, composer: Composer, changed: Int) {
        NavigationBarKt.NavigationBarItem(navigator.current.value == route, { navigator.navigate(route) }, ComposeResources.painterResource(icon, composer), title, composer)
    }
}
