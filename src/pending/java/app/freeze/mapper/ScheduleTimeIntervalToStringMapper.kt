/*
 * Renders a domain time, given as a 12-hour clock hour, a minute and an AM or PM period, as a
 * zero-padded 24-hour "HH:mm" string. This is the inverse of the string-to-time parser.
 */
package app.freeze.mapper

import app.data.serialization.BaseMapperDecoder
import app.freeze.domain.TimeIntervalDomainModel
import com.galdenix.wifi.domain.freeze.model.TwelveHourPeriodDomainModel

class ScheduleTimeIntervalToStringMapper(
    private val twelveHourToTwentyFourHourPeriodMapper: TwelveHourToTwentyFourHourPeriodMapper
) : BaseMapperDecoder<TimeIntervalDomainModel, String>() {

    override fun mapValue(input: TimeIntervalDomainModel): String {
        // The hour and period are wrapped in an HourPeriod value, and the switch below reads its
        // fields.
        val hourPeriod = TwelveHourToTwentyFourHourPeriodMapper.HourPeriod(
            hour = input.hour,
            period = input.period
        )
        // For AM, hour % 12 maps hour 12 to 0. For PM, hour % 12 + 12 maps hour 12 to 12 and hour
        // 1 to 13.
        val scheduleHour = when (hourPeriod.period) {
            TwelveHourPeriodDomainModel.AM -> {
                hourPeriod.hour % 12
            }
            TwelveHourPeriodDomainModel.PM -> {
                hourPeriod.hour.rem(12) + 12
            }
        }
        // Both parts are padded to two digits, so hour 9 with minute 5 becomes "09:05".
        return scheduleHour.toString().padStart(2, '0') + ":" + input.minute.toString()
            .padStart(2, '0')
    }
}
