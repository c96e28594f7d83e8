/*
 * Pairs one group id and its member MAC addresses with the complete list of device groups.
 */
package com.galdenix.wifi.domain.wifizone.devicelist.model

data class ChangeDeviceGroupInformationDomainModel(
    val groupId: String,
    val groupDeviceMacAddress: List<String>,
    val deviceGroups: List<DeviceGroupItemDomainModel>,
)
