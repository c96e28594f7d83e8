/*
 * Pairs a device's MAC address with its requested new name, without serialization annotations.
 */
package com.galdenix.common.data.device.model

data class DeviceRenameRequestDataModel(
    val macAddress: String,
    val newName: String
)
