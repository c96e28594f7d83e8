/*
 * Serializable form of a bandwidth limit; the serialized key "enabled" maps onto isEnabled.
 */
package com.galdenix.common.data.wifinetwork.model.guest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BandwidthLimitApiModel(
    @SerialName("enabled")
    val isEnabled: Boolean,
    val type: BandwidthTypeApiModel,
    val upload: Double,
    val download: Double
)
