/*
 * Models an access zone with an id, type, description, password keys, and its accessible devices
 * held both as device models and as strings.
 */
package com.galdenix.wifi.domain.wifinetwork.model

import com.galdenix.wifi.domain.device.model.DeviceDomainModel

/**
 * This is not a data class, so equality is by identity, and every field is a var that can be
 * reassigned in place.
 */
class AccessZoneDomainModel(
    var id: Int,
    var type: AccessZoneType,
    var description: String,
    var keys: Collection<AccessZonePasswordDomainModel>,
    var accessibleDevicesDecorated: Collection<DeviceDomainModel>,
    var accessibleDevices: Collection<String>,
)
