/*
 * Describes a person's devices in three shapes, and each one passes the devices collection through
 * the base constructor: Assigned also names a primary device, Unassigned carries only the list,
 * and NoDevice holds an empty list.
 */
package com.galdenix.wifi.domain.person.model

import com.galdenix.wifi.domain.device.model.DeviceDomainModel

sealed class AssignedPrimaryDeviceListDomainModel(
    val devices: Collection<DeviceDomainModel>
) {
    class Assigned(
        val primaryDevice: DeviceDomainModel,
        deviceMacAddresses: Collection<DeviceDomainModel>
    ) : AssignedPrimaryDeviceListDomainModel(devices = deviceMacAddresses)
    class Unassigned(deviceMacAddresses: Collection<DeviceDomainModel>) : AssignedPrimaryDeviceListDomainModel(devices = deviceMacAddresses)
    object NoDevice : AssignedPrimaryDeviceListDomainModel(devices = emptyList())

}
