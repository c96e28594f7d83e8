/*
 * Converts a NodeDataModel into a NodeDomainModel. Id, name, model, firmware version and the
 * primary flag are copied directly, and three fields are delegated to injected mappers.
 */
package mapping.featurestate

import com.galdenix.wifi.data.node.model.NodeDataModel
import connectionhealth.ConnectionHealthDataModelToDomainMapper
import datetime.LocalDateTimeToLongMapper
import domainmapper.DomainMapper
import domainmodel.NodeDomainModel
import nodemapper.NodeEthernetLanDataToDomainMapper

class NodeDataToDomainMapper(
    private val connectionHealthDataModelToDomainMapper: ConnectionHealthDataModelToDomainMapper,
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper,
    private val nodeEthernetLanDataToDomainMapper: NodeEthernetLanDataToDomainMapper
) : DomainMapper<NodeDataModel, NodeDomainModel>() {

    /**
     * Connection health goes through its own mapper, and lastSeen becomes a Long through
     * LocalDateTimeToLongMapper. backhaulType is derived from the ethernetLan data, not from a
     * backhaul field of the input.
     */
    override fun mapInternal(input: NodeDataModel): NodeDomainModel =
        NodeDomainModel(
            id = input.id,
            name = input.name,
            model = input.model,
            connectionHealth = connectionHealthDataModelToDomainMapper.map(input.connectionHealth),
            lastSeen = localDateTimeToLongMapper.map(input.lastSeen),
            firmwareVersion = input.firmwareVersion,
            isPrimary = input.isPrimary,
            backhaulType = nodeEthernetLanDataToDomainMapper.map(input.ethernetLan)
        )
}
