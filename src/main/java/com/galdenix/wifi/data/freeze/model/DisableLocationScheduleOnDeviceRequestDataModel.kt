/*
 * Holds a MAC address and freeze schedule ID; equality compares both fields.
 */
package com.galdenix.wifi.data.freeze.model

data class DisableLocationScheduleOnDeviceRequestDataModel(
    val macAddress: String,
    val freezeScheduleId: String,
)
