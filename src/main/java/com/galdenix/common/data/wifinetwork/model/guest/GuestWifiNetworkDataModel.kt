/*
 * Guest network without the type and wpaMode fields, and with a non-null isEnabled.
 */
package com.galdenix.common.data.wifinetwork.model.guest

data class GuestWifiNetworkDataModel(
    val networkId: String,
    val ssid: String,
    val isEnabled: Boolean,
    val bandwidthLimit: BandwidthLimitDataModel?
)
