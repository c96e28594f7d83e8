/*
 * Request carrying a device's new name and its device type together for an update.
 */
package com.galdenix.wifi.domain.valvador.model

import com.galdenix.wifi.domain.device.model.DeviceRenameDomainModel

data class UpdateDeviceDetailsRequestDomainModel(
    val deviceName: DeviceRenameDomainModel,
    val deviceType: DeviceTypeDomainModel
)
