package mapper

/** The quarantined devices list names no destinations of its own (it only goes back). */
typealias QuarantinedDevicesListDestinationMapper = destinationmapper.BaseDestinationMapper
