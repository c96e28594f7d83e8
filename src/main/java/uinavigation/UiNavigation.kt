package uinavigation

/** The one GlobalDestinationMapper type, under the package name some callers import. */
typealias GlobalDestinationMapper = navigation.GlobalDestinationMapper

/** The one NavDestination type, under the package name some callers import. */
typealias NavDestination = navigation.NavDestination
