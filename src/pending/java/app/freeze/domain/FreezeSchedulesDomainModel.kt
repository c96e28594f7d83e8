/*
 * Wraps a collection of freeze schedules so they travel as one value.
 */
package app.freeze.domain

data class FreezeSchedulesDomainModel(
    val freezeSchedules: Collection<FreezeScheduleDomainModel>,
)
