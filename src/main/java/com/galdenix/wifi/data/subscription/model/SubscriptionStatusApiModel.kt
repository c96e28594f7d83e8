/*
 * Lists subscription statuses; each SerialName maps its constant to a camel-case string when
 * serialized, e.g. MUST_PURCHASE becomes "mustPurchase".
 */
package com.galdenix.wifi.data.subscription.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionStatusApiModel {
    @SerialName("membership")
    MEMBERSHIP,

    @SerialName("mustPurchase")
    MUST_PURCHASE,

    @SerialName("grandfathered")
    GRANDFATHERED,

    @SerialName("lifetime")
    LIFETIME,

    @SerialName("basic")
    BASIC,

    @SerialName("monthly")
    MONTHLY
}
