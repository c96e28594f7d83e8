package locationdomain

/** The current location apart from the account's other locations. */
data class MultipleLocationDetails(
    val currentLocationDetails: LocationDetails,
    val otherLocationDetailsList: List<LocationDetails>,
    val multipleLocationCapability: MultipleLocationCapability,
)
