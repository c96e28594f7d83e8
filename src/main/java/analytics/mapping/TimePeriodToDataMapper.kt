/*
 * Turns a domain TimePeriodInput into the TorreNixTimePeriod of the same name, and
 * SecurityEventsQueryMapper uses it for a query's period. With no else branch, every new input
 * value must be mapped here.
 */
package analytics.mapping

import app.data.serialization.BaseMapperDecoder
import securitydomain.TimePeriodInput
import securityquery.TorreNixTimePeriod

class TimePeriodToDataMapper: BaseMapperDecoder<TimePeriodInput, TorreNixTimePeriod>() {

    override fun mapValue(input: TimePeriodInput): TorreNixTimePeriod {
        return when (input) {
            TimePeriodInput.LastTwentyFourHours -> TorreNixTimePeriod.LastTwentyFourHours
            TimePeriodInput.LastSevenDays -> TorreNixTimePeriod.LastSevenDays
            TimePeriodInput.LastThirtyDays -> TorreNixTimePeriod.LastThirtyDays
        }
    }
}
