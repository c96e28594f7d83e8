/*
 * Mutable holder for one access zone: its id, type, description and password keys, plus reachable
 * devices kept both as device models and as strings.
 */
package com.galdenix.wifi.data.wifinetwork.model

import com.galdenix.common.data.device.model.DeviceDataModel
import com.galdenix.wifi.domain.wifinetwork.model.AccessZoneType

class AccessZoneDataModel(
    var id: Int,
    var type: AccessZoneType,
    var description: String,
    var keys: Collection<AccessZonePasswordDataModel>,
    var accessibleDevicesDecorated: Collection<DeviceDataModel>,
    var accessibleDevices: Collection<String>
)
