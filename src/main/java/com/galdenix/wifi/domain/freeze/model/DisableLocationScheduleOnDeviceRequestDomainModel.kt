/*
 * Names the freeze schedule, by id, to disable on the device with this MAC address.
 */
package com.galdenix.wifi.domain.freeze.model

data class DisableLocationScheduleOnDeviceRequestDomainModel(
    val macAddress: String,
    val freezeScheduleId: String
)
