package com.galdenix.wifi.data.subscription.model

/** The kind of subscription a location holds, one for each status the cloud reports. */
enum class SubscriptionStatusDataModel {
    MEMBERSHIP,
    MUST_PURCHASE,
    GRANDFATHERED,
    LIFETIME,
    BASIC,
    MONTHLY,
}
