package com.galdenix.wifi.domain.subscription.model

import com.galdenix.wifi.domain.location.model.ServiceLevelStatus

/**
 * Domain model for the user subscription.
 */
data class SubscriptionDomainModel(
    val status: SubscriptionStatusDomainModel,
    val serviceLevelStatus: ServiceLevelStatus,
    val term: SubscriptionTermDomainModel,

    val ratePlanChargeId: String,

    val subscriptionExpiresAt: Long,
    val membershipStatus: MembershipStatusDomainModel,
    val zuoraStatus: ZuoraStatusDomainModel
)
