/*
 * Maps a node data model to a connection domain model. Identity, location, venue, connection state
 * and the imported flag are copied as they are. Connection strength and connected-since time are
 * derived through the two injected mappers.
 */
package app.mapper

import com.galdenix.wifi.data.node.model.NodeDataModel
import com.galdenix.wifi.domain.core.model.ConnectionStrengthType
import connectionhealth.ConnectionHealthDataModelToDomainMapper
import datetime.LocalDateTimeToLongMapper
import domainmapper.DomainMapper
import domainmodel.NodeConnectionDomainModel

class NodeConnectionMapper(
    val connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
    val localDateTimeToLongMapper: LocalDateTimeToLongMapper,
) : DomainMapper<NodeDataModel, NodeConnectionDomainModel>() {
    override fun mapInternal(input: NodeDataModel): NodeConnectionDomainModel {
        // The health mapper's result is cast to ConnectionStrengthType, so it must be of that
        // type. connectedSince becomes a Long through localDateTimeToLongMapper, and the other
        // arguments are passed positionally.
        return NodeConnectionDomainModel(
            input.id,
            input.name,
            input.locationName,
            input.venue,
            connectionHealthDataModelToDomainMapper.map(input.connectionHealth) as ConnectionStrengthType,
            localDateTimeToLongMapper.mapToLong(input.connectedSince),
            input.connectionState,
            input.isImported
        )
    }
}
