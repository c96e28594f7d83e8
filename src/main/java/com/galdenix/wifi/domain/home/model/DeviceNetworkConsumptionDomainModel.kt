/*
 * Per-device consumption record: MAC address, name, icon, and download and upload figures.
 */
package com.galdenix.wifi.domain.home.model

data class DeviceNetworkConsumptionDomainModel(
    val macAddress: String,
    val name: String,
    val downloadInMbs: Long,
    val uploadInMbs: Long,
    val icon: String
)
