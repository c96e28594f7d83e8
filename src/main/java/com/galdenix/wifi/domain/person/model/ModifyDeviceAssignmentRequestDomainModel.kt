/*
 * Request that pairs a person id with a collection of device MAC addresses.
 */
package com.galdenix.wifi.domain.person.model

data class ModifyDeviceAssignmentRequestDomainModel(
    val personId: String,
    val deviceMacAddresses: Collection<String>,
)
