/*
 * Serializable shape of a subscription record; every field other than status is nullable.
 */
package com.galdenix.wifi.data.subscription.model

import com.galdenix.common.data.location.model.LocationApiModel
import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionApiModel(
    val status: SubscriptionStatusApiModel,
    @SerialName("term")
    val termMonthsCount: Int?,
    val ratePlanChargeId: String?,
    @Contextual
    val effectiveAt: Instant?,
    @Contextual
    val expiresAt: Instant?,
    var serviceLevel: LocationApiModel.ServiceLevelsApiModel?,
    val zuoraStatus: ZuoraStatusApiModel?,
)
