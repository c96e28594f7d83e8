/*
 * Holds what is needed to add a location freeze: its type, name and schedule intervals.
 */
package com.galdenix.wifi.domain.freeze.model

data class AddLocationFreezeScheduleRequestDomainModel(
    val type: LocationFreezeTypeDomainModel,
    val schedules: Collection<FreezeScheduleIntervalDomainModel>,
    val name: String
)
