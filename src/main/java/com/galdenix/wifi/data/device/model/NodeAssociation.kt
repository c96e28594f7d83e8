package com.galdenix.wifi.data.device.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One step of a device's leaf-to-root path as the cloud sends it. */
@Serializable
data class NodeAssociation(
    @SerialName("id") val parentNodeId: String,
    @SerialName("nickname") val connectedNodeName: String? = null,
    @SerialName("medium") val connectionMediumApiModel: String? = null,
    @SerialName("freqBand") val band: String? = null,
    val channel: Int? = null,
    val ethGatewayInterface: String? = null,
)
