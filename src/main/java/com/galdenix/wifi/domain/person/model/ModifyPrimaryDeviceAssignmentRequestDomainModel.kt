/*
 * Request that pairs a person id with one primary-device MAC address.
 */
package com.galdenix.wifi.domain.person.model

data class ModifyPrimaryDeviceAssignmentRequestDomainModel(
    val personId: String,
    val primaryDeviceMacAddress: String,
)
