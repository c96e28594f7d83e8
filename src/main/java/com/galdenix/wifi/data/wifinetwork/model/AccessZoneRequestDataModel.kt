/*
 * Mutable access zone request whose id, description and accessible device strings must all be
 * given.
 */
package com.galdenix.wifi.data.wifinetwork.model

class AccessZoneRequestDataModel(
    var id: Int,
    var description: String,
    var accessibleDevices: Collection<String>
)
