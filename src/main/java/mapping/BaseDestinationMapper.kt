package mapping

/** The base destination mapper, under the package name the ISP dashboard imports. */
typealias BaseDestinationMapper = destinationmapper.BaseDestinationMapper
