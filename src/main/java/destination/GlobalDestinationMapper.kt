package destination

/** The one GlobalDestinationMapper type, under the package name some callers import. */
typealias GlobalDestinationMapper = navigation.GlobalDestinationMapper
