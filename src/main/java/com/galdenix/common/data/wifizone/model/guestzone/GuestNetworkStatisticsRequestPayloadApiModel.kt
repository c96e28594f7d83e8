/*
 * Wraps the per-period inclusions as the serializable body of a guest network statistics request.
 */
package com.galdenix.common.data.wifizone.model.guestzone

import kotlinx.serialization.Serializable

@Serializable
data class GuestNetworkStatisticsRequestPayloadApiModel(
    val inclusions: GuestNetworkStatisticsRequestInclusionsApiModel
)
