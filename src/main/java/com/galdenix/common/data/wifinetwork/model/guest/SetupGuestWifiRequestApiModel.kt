/*
 * Serializable request body carrying a guest network's SSID, enabled flag and bandwidth limit.
 */
package com.galdenix.common.data.wifinetwork.model.guest

import kotlinx.serialization.Serializable

@Serializable
class SetupGuestWifiRequestApiModel(
    val ssid: String,
    val enable: Boolean,
    val bandwidthLimit: BandwidthLimitApiModel
)
