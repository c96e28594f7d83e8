/*
 * Holds one named freeze schedule, its intervals, and whether it is selected.
 */
package com.galdenix.wifi.domain.freeze.model

data class FreezeScheduleDomainModel(
    val id: String,
    val name: String,
    val schedule: Collection<FreezeScheduleIntervalDomainModel>,
    val isSelected: Boolean,
)
