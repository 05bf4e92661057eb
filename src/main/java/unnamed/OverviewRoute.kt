package unnamed

/** The Overview route's key. */
data object OverviewRoute : NavKey
