/*
 * Narrows an HourlyEventsData to one event category. NONE returns the input object itself. Any
 * other filter copies only the matching category's grid, and the other three fields receive
 * zeroGrid. A filter value that matches none of the four categories therefore zeroes all of them.
 */
package analytics.mapping

import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType
import heatmap.HourlyEventsData

/**
 * Empty grid is used as a placeholder for data that does not apply, keeping the returned
 * [HourlyEventsData] shape consistent while zeroing out every hour bucket.
 */
class EventHeatmapFilter {

    /**
     * Built once per filter instance as 30 rows of 24 zeros. The same list object is handed to
     * every result and every field it fills, so it must never be written to.
     */
    val zeroGrid: ArrayList<ArrayList<Int>> =
        ArrayList<ArrayList<Int>>(30).apply {
            repeat(30) {
                add(ArrayList<Int>(24).apply {
                    repeat(24) { add(0) }
                })
            }
        }

    fun filterEvents(
        allEvents: HourlyEventsData,
        eventFilter: SecurityEventFilterType
    ): HourlyEventsData {
        if (eventFilter == SecurityEventFilterType.NONE) {
            return allEvents
        }
        return HourlyEventsData(
            adBlocking = if (eventFilter == SecurityEventFilterType.AD_BLOCKING) {
                allEvents.adBlocking
            } else {
                zeroGrid
            },
            onlineProtection = if (eventFilter == SecurityEventFilterType.ONLINE_PROTECTION) {
                allEvents.onlineProtection
            } else {
                zeroGrid
            },
            contentAccess = if (eventFilter == SecurityEventFilterType.CONTENT_ACCESS) {
                allEvents.contentAccess
            } else {
                zeroGrid
            },
            anomalyDetection = if (eventFilter == SecurityEventFilterType.ANOMALY_DETECTION) {
                allEvents.anomalyDetection
            } else {
                zeroGrid
            }
        )
    }
}
