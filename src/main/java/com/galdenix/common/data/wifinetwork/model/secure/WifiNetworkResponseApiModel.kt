/*
 * Serializable wrapper for a JSON object whose single wifiNetwork key holds the network.
 */
package com.galdenix.common.data.wifinetwork.model.secure

import kotlinx.serialization.Serializable

@Serializable
data class WifiNetworkResponseApiModel(
    val wifiNetwork: WifiNetworkApiModel
)
