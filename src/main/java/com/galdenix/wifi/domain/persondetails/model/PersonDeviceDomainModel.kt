/*
 * Describes one device by MAC address, name and icon, together with the person it is assigned to.
 */
package com.galdenix.wifi.domain.persondetails.model

data class PersonDeviceDomainModel(
    val macAddress: String,
    val name: String,
    val iconName: String,
    val assignedPersonId: String,
    val assignedPersonName: String
)
