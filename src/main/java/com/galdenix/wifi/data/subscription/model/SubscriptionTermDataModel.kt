/*
 * Models a subscription term as a serializable closed set: the fixed singletons None, Monthly and
 * Annual, or Other, which carries any month count.
 */
package com.galdenix.wifi.data.subscription.model

import kotlinx.serialization.Serializable

@Serializable
sealed class SubscriptionTermDataModel {

    @Serializable
    object None : SubscriptionTermDataModel()

    @Serializable
    object Monthly : SubscriptionTermDataModel()

    @Serializable
    object Annual : SubscriptionTermDataModel()

    @Serializable
    data class Other(val termMonths: Int) : SubscriptionTermDataModel()

}
