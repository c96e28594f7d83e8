/*
 * Translates a query time period into the API time-period enum one to one, for example
 * LastSevenDays to LAST_SEVEN_DAYS. The when has no else branch, so each new TorreNixTimePeriod
 * value needs a line here.
 */
package analytics.mapping

import com.galdenix.torrenix.data.model.securityevents.TorreNixEventsTimePeriodApiModel
import io.reactivex.DataToApiMapper
import securityquery.TorreNixTimePeriod

class TimePeriodToApiMapper: DataToApiMapper<TorreNixTimePeriod, TorreNixEventsTimePeriodApiModel>() {
    override fun mapInternal(input: TorreNixTimePeriod): TorreNixEventsTimePeriodApiModel {
        return when (input) {
            TorreNixTimePeriod.LastTwentyFourHours -> TorreNixEventsTimePeriodApiModel.LAST_TWENTY_FOUR_HOURS
            TorreNixTimePeriod.LastSevenDays -> TorreNixEventsTimePeriodApiModel.LAST_SEVEN_DAYS
            TorreNixTimePeriod.LastThirtyDays -> TorreNixEventsTimePeriodApiModel.LAST_THIRTY_DAYS
        }
    }
}
