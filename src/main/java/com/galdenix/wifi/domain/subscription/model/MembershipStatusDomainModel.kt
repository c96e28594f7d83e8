package com.galdenix.wifi.domain.subscription.model

/** Represents a user's current membership status. */
sealed class MembershipStatusDomainModel {
    /** User's membership is valid and active. */
    object Valid: MembershipStatusDomainModel()

    /** User's membership is in a grace period. */
    data class InGracePeriod(val timeLeftInMilliseconds: Long): MembershipStatusDomainModel()

    /** User's membership will expire soon. */
    data class ExpiresSoon(val timeLeftInMilliseconds: Long): MembershipStatusDomainModel()

    /** User's membership has expired. */
    object Expired: MembershipStatusDomainModel()
}
