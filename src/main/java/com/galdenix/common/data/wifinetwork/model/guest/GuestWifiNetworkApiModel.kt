/*
 * Serializable guest network; the "vapType" and "enable" keys map to renamed properties, and
 * isEnabled and bandwidthLimit become null when absent.
 */
package com.galdenix.common.data.wifinetwork.model.guest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GuestWifiNetworkApiModel(
    val networkId: String,
    @SerialName("vapType")
    val virtualAccessPointType: String,
    val ssid: String,
    @SerialName("enable")
    val isEnabled: Boolean? = null,
    val wpaMode: String,
    val bandwidthLimit: BandwidthLimitApiModel? = null
)
