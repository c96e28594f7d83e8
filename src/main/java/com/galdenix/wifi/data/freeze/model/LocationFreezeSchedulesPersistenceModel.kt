/*
 * Serializable wrapper that stores a collection of location freeze schedules as one object.
 */
package com.galdenix.wifi.data.freeze.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationFreezeSchedulesPersistenceModel(
    val locationFreezeSchedules: Collection<LocationFreezeSchedulePersistenceModel>
)
