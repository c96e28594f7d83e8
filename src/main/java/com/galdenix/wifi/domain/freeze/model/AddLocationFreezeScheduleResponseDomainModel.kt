/*
 * Holds an added location freeze schedule, with its id alongside the name, type and schedule
 * intervals.
 */
package com.galdenix.wifi.domain.freeze.model

data class AddLocationFreezeScheduleResponseDomainModel(
    val id: String,
    val name: String,
    val type: LocationFreezeTypeDomainModel,
    val schedules: Collection<FreezeScheduleIntervalDomainModel>
)
