/*
 * Parses a 24-hour "HH:mm" schedule string into a domain time made of a 12-hour clock hour, a
 * minute and an AM or PM period.
 */
package app.freeze.mapper

import app.freeze.domain.TimeIntervalDomainModel
import com.galdenix.wifi.domain.freeze.model.TwelveHourPeriodDomainModel
import domainmapper.DomainMapper

class ScheduleTimeStringToTimeIntervalDomainMapper :
    DomainMapper<String, TimeIntervalDomainModel>() {

    /**
     * Characters 0–1 give the hour and 3–4 the minute, and the separator at index 2 is skipped.
     * Examples: "13:45" gives hour 1 PM, "12:00" gives hour 0 PM, and "00:30" gives hour 0 AM. A
     * string under five characters throws StringIndexOutOfBoundsException, and non-digits throw
     * NumberFormatException.
     */
    override fun mapInternal(input: String): TimeIntervalDomainModel {
        return TimeIntervalDomainModel(
            hour = input.substring(0..1).toInt().rem(12),
            minute = input.substring(3..4).toInt(),
            period = if (input.substring(0..1).toInt() >= 12) TwelveHourPeriodDomainModel.PM else TwelveHourPeriodDomainModel.AM
        )
    }
}
