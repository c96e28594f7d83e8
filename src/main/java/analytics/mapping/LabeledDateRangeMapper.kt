/*
 * Converts an event API model into labeled date-range data, passing each start or end date-time
 * that is present through the injected long mapper.
 */
package analytics.mapping

import android.support.v4.media.ApiToDataMapper
import datemapping.LocalDateTimeToLongMapper
import daterange.EventApiModel
import eventsdata.LabeledDateRangeData

class LabeledDateRangeMapper(
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper
) :
    ApiToDataMapper<EventApiModel, LabeledDateRangeData>() {
    override fun mapInternal(input: EventApiModel): LabeledDateRangeData {
        // A null date-time stays null and never reaches the mapper, and a null period becomes an
        // empty string.
        return LabeledDateRangeData(
            startEpoch = input.startDateTime?.let { localDateTimeToLongMapper.map(it) },
            endEpoch = input.endDateTime?.let { localDateTimeToLongMapper.map(it) },
            period = input.period ?: ""
        )
    }
}
