package com.galdenix.wifi.domain.person.repository

import com.galdenix.wifi.domain.person.model.AssignedPrimaryDeviceDomainModel

interface AssignedPrimaryDeviceRepository {

    /** Fails with a DeviceNotFoundDomainException when the person's primary device is not at the location. */
    suspend fun getAssignedPrimaryDevice(personId: String): AssignedPrimaryDeviceDomainModel
}
