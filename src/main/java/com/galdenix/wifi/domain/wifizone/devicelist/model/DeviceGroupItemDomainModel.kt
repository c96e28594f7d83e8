/*
 * One device group with an id, a name and its member MAC addresses, compared by value.
 */
package com.galdenix.wifi.domain.wifizone.devicelist.model

data class DeviceGroupItemDomainModel(
    val id: String,
    val name: String,
    val deviceMacAddress: List<String>,
)
