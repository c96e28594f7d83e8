/*
 * Request for a named location freeze schedule, with a typed freeze type.
 */
package com.galdenix.wifi.data.freeze.model

data class LocationFreezeScheduleRequestDataModel(
    val type: LocationFreezeTypeDataModel,
    val schedules: Collection<FreezeScheduleIntervalDataModel>,
    val name: String
)
