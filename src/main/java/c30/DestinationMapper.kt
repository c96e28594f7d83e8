package c30

/** The one destination mapper, under the package name some callers import. */
typealias DestinationMapper = destination.DestinationMapper
