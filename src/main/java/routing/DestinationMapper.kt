package routing

/** The screens' destination mapper type, under the package name the ISP dashboard imports. */
typealias DestinationMapper = destination.DestinationMapper
