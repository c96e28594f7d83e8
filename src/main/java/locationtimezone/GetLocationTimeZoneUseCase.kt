package locationtimezone

/** The location's time zone, under the name the device list imports. */
typealias GetLocationTimeZoneUseCase = timezone.GetLocationTimeZoneUseCase
