/*
 * Pairs a MAC address with a freeze schedule ID, both immutable strings.
 */
package com.galdenix.wifi.data.freeze.model

data class DisableLocationScheduleOnDeviceRequestApiModel(
    val macAddress: String,
    val freezeScheduleId: String,
)
