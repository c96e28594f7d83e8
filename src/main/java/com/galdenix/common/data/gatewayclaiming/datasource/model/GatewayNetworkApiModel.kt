/*
 * kotlinx.serialization payload of Wi-Fi network and device lists; neither field has a default, so
 * decoding requires both.
 */
package com.galdenix.common.data.gatewayclaiming.datasource.model

import com.galdenix.common.data.device.model.DeviceApiModel
import kotlinx.serialization.Serializable

@Serializable
data class GatewayNetworkApiModel(
    val wifiNetworks: List<GatewayWifiNetworkApiModel>,
    val devices: List<DeviceApiModel>
)
