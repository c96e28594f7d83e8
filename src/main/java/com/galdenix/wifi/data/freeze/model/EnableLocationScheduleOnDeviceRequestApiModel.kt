/*
 * Carries a MAC address and freeze schedule ID as read-only strings.
 */
package com.galdenix.wifi.data.freeze.model

data class EnableLocationScheduleOnDeviceRequestApiModel(
    val macAddress: String,
    val freezeScheduleId: String,
)
