/*
 * Describes one schedule interval by start time, end time and the weekdays it covers.
 */
package com.galdenix.wifi.domain.freeze.model

data class FreezeScheduleIntervalDomainModel(
    val startTime: TimeIntervalDomainModel,
    val endTime: TimeIntervalDomainModel,
    val daysOfTheWeek: Collection<DaysOfTheWeekDomainModel>,
)
