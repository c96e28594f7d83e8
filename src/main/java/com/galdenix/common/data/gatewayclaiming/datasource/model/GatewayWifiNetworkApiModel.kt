/*
 * Serializable Wi-Fi network model with a nullable SSID and a list of encryption keys.
 */
package com.galdenix.common.data.gatewayclaiming.datasource.model

import kotlinx.serialization.Serializable

@Serializable
data class GatewayWifiNetworkApiModel(
    val ssid: String?,
    val encryptionKeys: List<String>
)
