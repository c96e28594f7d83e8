/*
 * Pairs a device's MAC address, name and icon with its assignment.
 */
package com.galdenix.wifi.domain.device.model

data class AssignableDeviceDomainModel(
    val macAddress: String,
    val name: String,
    val iconResourceName: String,
    val assignment: DeviceAssignmentDomainModel
)
