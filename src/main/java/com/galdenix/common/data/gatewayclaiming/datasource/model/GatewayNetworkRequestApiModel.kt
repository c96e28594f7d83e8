/*
 * Serializable request of four strings; autoProvisionedLocationId is encoded and decoded under the
 * serial name locationUUID.
 */
package com.galdenix.common.data.gatewayclaiming.datasource.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GatewayNetworkRequestApiModel(
    val customerId: String,
    val locationId: String,
    val deviceIp: String,
    @SerialName("locationUUID") val autoProvisionedLocationId: String,
)
