/*
 * Pairs a person id with the MAC address of their primary device.
 */
package com.galdenix.wifi.data.person.model

data class UpdatePrimaryDeviceAssignmentRequestDataModel(
    val personId: String,
    val primaryDeviceMacAddress: String,
)
