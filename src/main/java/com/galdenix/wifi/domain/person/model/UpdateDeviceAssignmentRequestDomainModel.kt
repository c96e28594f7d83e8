/*
 * Groups a person's ID and name with the assignable devices for one assignment request.
 */
package com.galdenix.wifi.domain.person.model

import com.galdenix.wifi.domain.device.model.AssignableDeviceDomainModel

data class UpdateDeviceAssignmentRequestDomainModel(
    val personId: String,
    val personName: String,
    val assignableDevices: Collection<AssignableDeviceDomainModel>
)
