/*
 * Converts an optional date-range request into date-range data, mapping the start and end
 * date-times independently.
 */
package analytics.mapping

import android.support.v4.media.ApiToDataMapper
import datemapping.LocalDateTimeToLongMapper
import daterange.OptionalDateRangeRequest
import eventsdata.DateRangeData

class OptionalDateRangeMapper(
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper
) :
    ApiToDataMapper<OptionalDateRangeRequest, DateRangeData>() {
    override fun mapInternal(input: OptionalDateRangeRequest): DateRangeData {
        // The arguments are positional, start then end. Either one stays null when it is absent
        // instead of being passed to the long mapper.
        return DateRangeData(input.startDateTime?.let { localDateTimeToLongMapper.map(it) },
            input.endDateTime?.let { localDateTimeToLongMapper.map(it) })
    }
}
