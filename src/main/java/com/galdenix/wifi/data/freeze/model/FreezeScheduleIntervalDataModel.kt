/*
 * Mutable time interval holding start and end strings and day-of-week numbers.
 */
package com.galdenix.wifi.data.freeze.model

data class FreezeScheduleIntervalDataModel(
    var start: String,
    var end: String,
    var daysOfWeek: List<Int>,
)
