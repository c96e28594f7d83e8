/*
 * Pairs a device-list group with its list of device items.
 */
package com.galdenix.wifi.domain.devicegroup.model

import com.galdenix.wifi.domain.device.model.DeviceItemDomainModel

class DeviceGroupDataDomainModel(
    val group: DeviceListGroupDomainModel,
    val devices: List<DeviceItemDomainModel>,
)
