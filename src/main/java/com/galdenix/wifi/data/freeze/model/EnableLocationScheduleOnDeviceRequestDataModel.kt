/*
 * Groups a MAC address with a freeze schedule ID; copies and equality are generated.
 */
package com.galdenix.wifi.data.freeze.model

data class EnableLocationScheduleOnDeviceRequestDataModel(
    val macAddress: String,
    val freezeScheduleId: String,
)
