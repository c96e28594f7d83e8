/*
 * Pairs a person's name with the state of that person's assigned devices.
 */
package com.galdenix.wifi.domain.person.model

data class AssignedPrimaryDeviceDomainModel(
    val personName: String,
    val assignedDevices: AssignedPrimaryDeviceListDomainModel
)
