/*
 * Immutable pairing of a freeze schedule id with its enabled flag.
 */
package com.galdenix.wifi.data.freeze.model

data class LocationFreezeScheduleDataModel(
    val id: String,
    val enabled: Boolean
)
