/*
 * Sealed set of six stateless subscription statuses, so a when over them can be exhaustive without
 * an else branch.
 */
package com.galdenix.wifi.domain.subscription.model

sealed class SubscriptionStatusDomainModel {
    object Membership : SubscriptionStatusDomainModel()
    object MustPurchase : SubscriptionStatusDomainModel()
    object Grandfathered : SubscriptionStatusDomainModel()
    object Lifetime : SubscriptionStatusDomainModel()
    object Basic : SubscriptionStatusDomainModel()
    object Monthly : SubscriptionStatusDomainModel()
}
