package y00

/** Part I: the base destination mapper, under the package name the debug screen imports. */
typealias BaseDestinationMapper = destinationmapper.BaseDestinationMapper
