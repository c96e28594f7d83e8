/*
 * Builds a 30-day by 24-hour grid of content access counts by adding four per-source grids cell by
 * cell; the two ranges fix the output size and the order of rows and columns.
 */
package analytics.mapping

import android.support.v4.media.ApiToDataMapper
import eventsapi.HourlyEventsResponse

class ContentAccessHourlyMapper :
    ApiToDataMapper<HourlyEventsResponse, List<List<Int>>>() {
    /**
     * Only days 0 to 29 are read, so source rows past the thirtieth are ignored.
     */
    private val dayRange = 0..29
    /**
     * Each output row gets 24 entries, with hour 0 first.
     */
    private val hourRange = 0..23

    /**
     * Each cell sums four sources, e.g. 1+0+2+3 = 6. Every input grid must cover 30 days of 24
     * hours.
     */
    override fun mapInternal(input: HourlyEventsResponse): List<List<Int>> =
        dayRange.map { day ->
            hourRange.map { hour ->
                input.firstContentAccessHits[day][hour] + input.secondContentAccessHits[day][hour] +
                    input.thirdContentAccessHits[day][hour] + input.fourthContentAccessHits[day][hour]
            }
        }
}
