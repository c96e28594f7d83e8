/*
 * Names the freeze schedule, by id, to enable on the device with this MAC address.
 */
package com.galdenix.wifi.domain.freeze.model

data class EnableLocationScheduleOnDeviceRequestDomainModel(
    val macAddress: String,
    val freezeScheduleId: String
)
