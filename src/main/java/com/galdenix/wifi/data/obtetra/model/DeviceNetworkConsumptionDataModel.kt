/*
 * Traffic record for one device, with non-null Long download and upload values.
 */
package com.galdenix.wifi.data.obtetra.model

data class DeviceNetworkConsumptionDataModel(
    val macAddress: String,
    val name: String,
    val downloadInMbs: Long,
    val uploadInMbs: Long,
    val icon: String
)
