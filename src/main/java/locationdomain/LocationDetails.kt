package locationdomain

import membership.MembershipStatus

/** A location in the locations list: its id and name, when its subscription took effect and its membership. */
data class LocationDetails(
    val locationId: String,
    val locationName: String,
    val subscriptionEffectiveAt: Long,
    val membershipStatus: MembershipStatus,
)
