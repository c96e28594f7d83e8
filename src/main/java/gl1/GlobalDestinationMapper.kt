package gl1

/** The app's destination mapper, under the package name some callers import. */
typealias GlobalDestinationMapper = navigation.GlobalDestinationMapper
