package ltedata

import ltesubscription.LteSubscriptionState

/** What decides whether LTE backup is available: the gateway's support and the subscription. */
data class LteAvailabilityData(
    val lteSupport: LteSupportData,
    val subscriptionState: LteSubscriptionState
)
