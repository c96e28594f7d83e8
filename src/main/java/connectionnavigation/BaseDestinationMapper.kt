package connectionnavigation

/** The one base destination mapper type, under the package name some callers import. */
typealias BaseDestinationMapper = destinationmapper.BaseDestinationMapper
