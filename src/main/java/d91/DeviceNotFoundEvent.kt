package d91

/** The person's primary device is not at the location (any more). */
object DeviceNotFoundEvent
