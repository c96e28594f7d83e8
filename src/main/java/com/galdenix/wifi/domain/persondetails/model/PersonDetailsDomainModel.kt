/*
 * Holds a person's details, pointing to their primary device by MAC address alongside the full
 * device models assigned to them.
 */
package com.galdenix.wifi.domain.persondetails.model

import com.galdenix.wifi.domain.device.model.DeviceDomainModel

data class PersonDetailsDomainModel(
    val id: String,
    val name: String,
    val imageUrl: String,
    val primaryDeviceMacAddress: String,
    val assignedDevices: List<DeviceDomainModel>,
)
