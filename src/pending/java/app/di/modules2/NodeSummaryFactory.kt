/*
 * Builds a new NodeSummaryMapper on each call from four collaborators the caller supplies. The
 * object keeps no state and passes its arguments straight through.
 */
package app.di.modules2

import app.mapper.NodeDetailsToNodesSummaryGatewayDataToDomainMapper
import app.mapper.NodeDetailsToNodesSummaryNodeDataToDomainMapper
import app.mapper.NodeSummaryMapper
import app.mapper.PeopleMapper
import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper
import di.Provider

object NodeSummaryFactory : Provider {

    fun createNodeSummary(
        nodeDetailsToNodesSummaryGatewayDataToDomainMapper: NodeDetailsToNodesSummaryGatewayDataToDomainMapper,
        nodeDetailsToNodesSummaryNodeDataToDomainMapper: NodeDetailsToNodesSummaryNodeDataToDomainMapper,
        peopleCapabilityDataToDomainMapper: PeopleMapper,
        locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
    ): NodeSummaryMapper {
        // The arguments are positional, so their order must match the NodeSummaryMapper
        // constructor, with the time-zone accessor last.
        return NodeSummaryMapper(
            nodeDetailsToNodesSummaryGatewayDataToDomainMapper,
            nodeDetailsToNodesSummaryNodeDataToDomainMapper,
            peopleCapabilityDataToDomainMapper,
            locationTimeZoneAccessor
        )
    }

}
