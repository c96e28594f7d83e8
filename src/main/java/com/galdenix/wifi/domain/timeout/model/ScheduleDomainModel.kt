/*
 * Mutable schedule that pairs a list of time intervals with days of the week given as integers.
 */
package com.galdenix.wifi.domain.timeout.model

data class ScheduleDomainModel(
    var times: List<TimeIntervalDomainModel>,
    var daysOfWeek: List<Int>
)
