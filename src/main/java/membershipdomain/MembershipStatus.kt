package membershipdomain

/** A location's membership, under the name the location details import. */
typealias MembershipStatus = membership.MembershipStatus
