/*
 * Wraps a collection of freeze schedules in a single value.
 */
package com.galdenix.wifi.domain.freeze.model

data class FreezeSchedulesDomainModel(
    val freezeSchedules: Collection<FreezeScheduleDomainModel>,
)
