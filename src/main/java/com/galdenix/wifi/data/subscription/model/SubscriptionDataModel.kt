/*
 * Holds a subscription with every field non-null, both timestamps as Long values and the service
 * level as the domain ServiceLevelStatus type.
 */
package com.galdenix.wifi.data.subscription.model

import com.galdenix.wifi.domain.location.model.ServiceLevelStatus

data class SubscriptionDataModel(
    val status: SubscriptionStatusDataModel,
    val serviceLevel: ServiceLevelStatus,
    val term: SubscriptionTermDataModel,
    val ratePlanChargeId: String,
    val subscriptionEffectiveAt: Long,
    val subscriptionExpiresAt: Long,
    val membershipStatus: MembershipStatusDataModel,
    val zuoraStatus: ZuoraStatusDataModel
)
