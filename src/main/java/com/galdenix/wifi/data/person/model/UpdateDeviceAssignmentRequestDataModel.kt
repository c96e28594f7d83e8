/*
 * Pairs one person id with a collection of device MAC address strings.
 */
package com.galdenix.wifi.data.person.model

data class UpdateDeviceAssignmentRequestDataModel(
    val personId: String,
    val deviceMacAddresses: Collection<String>
)
