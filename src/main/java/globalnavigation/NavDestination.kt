package globalnavigation

/** The one NavDestination type, under the package name some callers import. */
typealias NavDestination = navigation.NavDestination
