/*
 * Holds the name and device MACs for creating a device group.
 */
package com.galdenix.wifi.domain.devicegroup.model

class CreateDeviceGroupRequestDomainModel(
    val name: String,
    val deviceMacs: Collection<String>
)
