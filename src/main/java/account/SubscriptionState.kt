package account

import java.util.Date

/** The location's membership: when it expires, when it renews, and its length in months. */
data class SubscriptionState(
    val expiresAt: Date?,
    val renewalDate: Date?,
    val durationMonths: Int,
)
