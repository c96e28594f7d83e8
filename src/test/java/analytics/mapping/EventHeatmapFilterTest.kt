/*
 * Runs EventHeatmapFilter over a grid set in which each of the four event kinds has its own
 * constant count, 30 rows of 24 cells each, so any count left in a result shows which kind it came
 * from.
 */
package analytics.mapping

import com.galdenix.wifi.domain.torrenix.model.SecurityEventFilterType
import heatmap.HourlyEventsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The guard-events heat map keeps only the filtered kind's counts; no filter keeps them all. */
class EventHeatmapFilterTest {

    private val filter = EventHeatmapFilter()

    /**
     * Each kind gets a different fill value, so a swapped or leaked grid shows up as a wrong
     * number in the equality check.
     */
    private fun grid(value: Int) = List(30) { List(24) { value } }

    private val all = HourlyEventsData(
        adBlocking = grid(1),
        onlineProtection = grid(2),
        contentAccess = grid(3),
        anomalyDetection = grid(4)
    )

    @Test
    fun oneKindKeepsItsCountsAndTheOthersAreZero() {
        val zero = grid(0)
        assertEquals(
            HourlyEventsData(zero, zero, grid(3), zero),
            filter.filterEvents(all, SecurityEventFilterType.CONTENT_ACCESS)
        )
        assertEquals(
            HourlyEventsData(zero, zero, zero, grid(4)),
            filter.filterEvents(all, SecurityEventFilterType.ANOMALY_DETECTION)
        )
    }

    @Test
    fun noFilterReturnsTheCountsAsGiven() {
        // The check is assertSame, not assertEquals: with NONE the filter must return the very
        // object passed in, not an equal copy.
        assertSame(all, filter.filterEvents(all, SecurityEventFilterType.NONE))
    }
}
