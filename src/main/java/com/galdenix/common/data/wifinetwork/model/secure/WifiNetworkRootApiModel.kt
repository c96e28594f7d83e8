/*
 * Serializable wrapper holding one WifiNetworkApiModel under the wifiNetwork key.
 */
package com.galdenix.common.data.wifinetwork.model.secure

import kotlinx.serialization.Serializable

@Serializable
data class WifiNetworkRootApiModel(
    val wifiNetwork: WifiNetworkApiModel
)
