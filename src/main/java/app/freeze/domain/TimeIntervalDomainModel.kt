/*
 * A clock time as hour, minute and twelve-hour period, with no range checks.
 */
package app.freeze.domain

import com.galdenix.wifi.domain.freeze.model.TwelveHourPeriodDomainModel

data class TimeIntervalDomainModel(
    val hour: Int,
    val minute: Int,
    val period: TwelveHourPeriodDomainModel,
)
