/*
 * Serializable access zone request where only id is required; description and device list default
 * to null.
 */
package com.galdenix.wifi.data.wifinetwork.model

import kotlinx.serialization.Serializable

@Serializable
class AccessZoneRequestApiModel(
    var id: Int,
    var description: String? = null,
    var accessibleDevices: List<String>? = null
)
