package analytics.mapping

import android.support.v4.media.b_2
import datemapping.LocalDateTimeToLongMapper
import daterange.OptionalDateRangeRequest
import eventsdata.DateRangeData

class OptionalDateRangeMapper(
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper
) :
    b_2<OptionalDateRangeRequest, DateRangeData>() {
    /**
     * Null date-times stay null and are not turned into epoch values; non-null ones go through
     * localDateTimeToLongMapper.
     */
    override fun q(input: OptionalDateRangeRequest): DateRangeData {
        return DateRangeData(input.startDateTime?.let { localDateTimeToLongMapper.map(it) },
            input.endDateTime?.let { localDateTimeToLongMapper.map(it) })
    }
}
