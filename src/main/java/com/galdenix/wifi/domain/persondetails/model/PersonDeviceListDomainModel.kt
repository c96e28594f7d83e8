/*
 * Pairs a list of device items with the MAC address of the primary device.
 */
package com.galdenix.wifi.domain.persondetails.model

import com.galdenix.wifi.domain.device.model.DeviceItemDomainModel

data class PersonDeviceListDomainModel(
    val primaryDeviceMacAddress: String,
    val devices: List<DeviceItemDomainModel>
)
