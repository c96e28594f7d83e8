/*
 * Holds a serializable subscription state that is either Disabled, with no data, or Enabled,
 * carrying status, service level, term, plan charge, timing and membership details.
 */
package com.galdenix.wifi.data.subscription.model

import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import kotlinx.serialization.Serializable

@Serializable
sealed class SubscriptionStateDataModel {
    /**
     * A single shared instance with no fields, so every disabled state is the same object.
     */
    @Serializable
    object Disabled : SubscriptionStateDataModel()

    /**
     * Both timestamps are plain Long values, stored without any unit conversion.
     */
    @Serializable
    data class Enabled(
        val status: SubscriptionStatusDataModel,
        val serviceLevel: ServiceLevelStatus,
        val term: SubscriptionTermDataModel,
        val ratePlanChargeId: String,
        val subscriptionExpiresAt: Long,
        val zuoraStatus: ZuoraStatusDataModel,
        val membershipStatus: MembershipStatusDataModel,
        val subscriptionEffectiveAt: Long,
    ) : SubscriptionStateDataModel()
}
