package y00

/** The base destination mapper, under the package name the debug screen imports. */
typealias BaseDestinationMapper = destinationmapper.BaseDestinationMapper
