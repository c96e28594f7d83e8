/*
 * Three subscription terms, with None as an explicit case instead of a null term.
 */
package com.galdenix.wifi.domain.subscription.model

sealed class SubscriptionTermDomainModel {
    object Annual : SubscriptionTermDomainModel()
    object Monthly : SubscriptionTermDomainModel()
    object None : SubscriptionTermDomainModel()
}
