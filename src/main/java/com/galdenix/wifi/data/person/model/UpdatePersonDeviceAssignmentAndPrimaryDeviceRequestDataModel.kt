/*
 * Bundles a person id, assigned device strings and one primary MAC address.
 */
package com.galdenix.wifi.data.person.model

data class UpdatePersonDeviceAssignmentAndPrimaryDeviceRequestDataModel(
    val personId: String,
    val assignedDevices: Collection<String>,
    val primaryDeviceMacAddress: String
)
