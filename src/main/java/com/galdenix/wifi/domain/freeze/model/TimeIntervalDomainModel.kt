/*
 * Gives a clock time as hour, minute and twelve-hour period.
 */
package com.galdenix.wifi.domain.freeze.model

data class TimeIntervalDomainModel(
    val hour: Int,
    val minute: Int,
    val period: TwelveHourPeriodDomainModel,
)
