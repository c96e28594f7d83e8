/*
 * Holds a person's details, including image and primary device MAC address; assigned devices
 * default to an empty list when omitted.
 */
package com.galdenix.common.data.person.model

import com.galdenix.common.data.device.model.DeviceDataModel

data class PersonDetailsDataModel(
    val id: String,
    val name: String,
    val imageId: String,
    val imageUrl: String,
    val primaryDeviceMacAddress: String,
    val assignedDevices: List<DeviceDataModel> = emptyList()
)
