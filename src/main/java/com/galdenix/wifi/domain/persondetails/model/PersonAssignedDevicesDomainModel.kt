/*
 * Pairs a person's name with the devices assigned to them.
 */
package com.galdenix.wifi.domain.persondetails.model

data class PersonAssignedDevicesDomainModel(
    val personName: String,
    val devices: Collection<PersonDeviceDomainModel>
)
