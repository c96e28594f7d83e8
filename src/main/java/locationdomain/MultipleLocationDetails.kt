package locationdomain

import membership.MembershipStatus

/** One location of the user's in the settings list: its id, name, and the membership it has. */
data class LocationDetails(
    val locationId: String,
    val locationName: String,
    val subscriptionEffectiveAt: Long,
    val membershipStatus: MembershipStatus
)

/** Whether the user may have more than one location (its cases are reached by the settings' name). */
typealias MultipleLocationCapability = locationsettings.MultipleLocationCapability

/** The settings list of locations: the current one first, then the others. */
data class MultipleLocationDetails(
    val currentLocationDetails: LocationDetails,
    val otherLocationDetailsList: List<LocationDetails>,
    val multipleLocationCapability: MultipleLocationCapability
)
