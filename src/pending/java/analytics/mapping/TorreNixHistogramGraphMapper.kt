/*
 * Builds a HistogramGraph from EventStats by running CategoryCountsMapper over the days twice. The
 * first pass covers all days and feeds the five totals. The second pass covers only the days that
 * survive the event-type filter in MapperInput and supplies the per-day eventCounts.
 */
package analytics.mapping

import domainmapper.DomainMapper
import securitydomain.EventCounts
import securitydomain.HistogramGraph
import securitydomain.SecurityEventFilterInput
import securitymodel.EventStats
import securitymodel.EventsRequest

class TorreNixHistogramGraphMapper(
    private val torreNixCategoricalToHistogramGraphToDomainMapper: CategoryCountsMapper,
    private val filterTypeDataToDomainMapper: FilterTypeDataToDomainMapper
) : DomainMapper<Any, HistogramGraph>() {

    data class MapperInput(
        val fullEventsStats: EventStats,
        val filterEventTypes: Collection<SecurityEventFilterInput>,
        val isFlexLocation: Boolean,
        val isJalroLioProtectionEnabled: Boolean
    )

    override fun mapInternal(input: Any): HistogramGraph {
        val fullDays: List<EventsRequest> = (input as MapperInput).fullEventsStats.days

        val counts: List<EventCounts> = fullDays.map {
            torreNixCategoricalToHistogramGraphToDomainMapper.map(it) as EventCounts
        }
        /**
         * An empty filter collection means no filtering, and the full days are used. Otherwise
         * each event's type is mapped through FilterTypeDataToDomainMapper and kept only if the
         * collection contains the result. Days left with no events are dropped, so eventCounts can
         * have fewer entries than there are days: three days, one with only unmatched events, give
         * two entries.
         */
        val filteredStats = input.filterEventTypes.takeIf {
            it.isNotEmpty()
        }?.let { filterEvents ->
            fullDays.map { day ->
                day.copy(
                    events = day.events.filter {
                        val filterType = filterTypeDataToDomainMapper.map(it.eventType)
                        filterEvents.contains(filterType)
                    }
                )
            }.filter { it.events.isNotEmpty() }
        } ?: fullDays

        val filteredCounts: List<EventCounts> = filteredStats.map {
            torreNixCategoricalToHistogramGraphToDomainMapper.map(it) as EventCounts
        }

        // Totals always come from the unfiltered stats.
        return HistogramGraph(
            eventCounts = filteredCounts,
            totalBlocked = counts.sumBy { it.blockedCount },
            totalWarning = counts.sumBy { it.warningCount },
            totalAllowed = counts.sumBy { it.allowedCount },
            totalInfo = counts.sumBy { it.infoCount },
            totalOther = counts.sumBy { it.otherCount }
        )
    }
}
