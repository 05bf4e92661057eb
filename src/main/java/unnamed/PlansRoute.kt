package unnamed

/** The Plans route's key. */
data object PlansRoute : NavKey
