/*
 * Serializable request pairing a network id with a payload whose JSON key is "inclusions", not
 * "payload".
 */
package com.galdenix.common.data.wifizone.model.guestzone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GuestNetworkStatisticsRequestApiModel(
    val networkId: String,
    @SerialName("inclusions")
    val payload: GuestNetworkStatisticsRequestPayloadApiModel,
)
