/*
 * Sums the two online-protection hit grids cell by cell into a grid of 30 days by 24 hours.
 */
package analytics.mapping

import android.support.v4.media.ApiToDataMapper
import eventsapi.HourlyEventsResponse

class OnlineProtectionHourlyMapper : ApiToDataMapper<HourlyEventsResponse, List<List<Int>>>() {
    /**
     * Both grids need at least 30 rows of 24 values, or indexing throws, and any extra cells are
     * dropped. For example, 3 plus 4 at day 0, hour 5 gives 7.
     */
    private val dayRange = 0..29
    private val hourRange = 0..23

    override fun mapInternal(input: HourlyEventsResponse): List<List<Int>> =
        dayRange.map { day ->
            hourRange.map { hour ->
                input.firstOnlineProtectionHits[day][hour] + input.secondOnlineProtectionHits[day][hour]
            }
        }
}
