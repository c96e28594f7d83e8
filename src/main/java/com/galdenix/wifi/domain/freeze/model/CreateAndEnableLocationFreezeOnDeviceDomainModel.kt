/*
 * Pairs a device's MAC address with the add-schedule request used to create and enable a freeze
 * there.
 */
package com.galdenix.wifi.domain.freeze.model

data class CreateAndEnableLocationFreezeOnDeviceDomainModel(
    val macAddress: String,
    val addLocationFreezeScheduleRequestDomainModel: AddLocationFreezeScheduleRequestDomainModel
)
