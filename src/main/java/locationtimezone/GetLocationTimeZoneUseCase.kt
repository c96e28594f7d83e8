package locationtimezone

/** Part G (device list): the location's time zone, under the name the device list imports. */
typealias GetLocationTimeZoneUseCase = timezone.GetLocationTimeZoneUseCase
