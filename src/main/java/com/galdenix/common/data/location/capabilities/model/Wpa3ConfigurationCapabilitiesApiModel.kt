/*
 * Serializable payload carrying a collection of WPA modes for WPA3 configuration, which
 * kotlinx.serialization encodes as a list.
 */
package com.galdenix.common.data.location.capabilities.model

import com.galdenix.common.data.wifinetwork.model.WpaModeApiModel
import kotlinx.serialization.Serializable

@Serializable
data class Wpa3ConfigurationCapabilitiesApiModel(
    val wpaModes: Collection<WpaModeApiModel>
)
