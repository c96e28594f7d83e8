/*
 * Holds a create-access-zone request with the zone type as an enum rather than a string.
 */
package com.galdenix.wifi.data.wifinetwork.model

import com.galdenix.wifi.domain.wifinetwork.model.AccessZoneType

data class WifiPasswordCreateAccessZoneRequestDataModel(
    val description: String,
    val accessZoneType: AccessZoneType,
    val accessibleDevices: Collection<String>
)
