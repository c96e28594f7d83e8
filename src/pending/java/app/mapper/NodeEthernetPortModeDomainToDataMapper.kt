/*
 * Turns a domain Ethernet port mode request into its data model by copying the node id and
 * delegating only the mode conversion; the result is the input type of
 * NodeEthernetPortModeDataToApiMapper.
 */
package app.mapper

import datamapper.DomainToDataMapper
import nodedata.NodeEthernetPortConfigurationDataModel
import nodedomain.NodeEthernetPortModeDomainModel

class NodeEthernetPortModeDomainToDataMapper(
    val nodeEthernetPortModeDomainToDataMapper: NodeEthernetPortModeDomainToDataModelMapper
) : DomainToDataMapper<NodeEthernetPortModeDomainModel, NodeEthernetPortConfigurationDataModel>() {
    override fun mapInternal(input: NodeEthernetPortModeDomainModel): NodeEthernetPortConfigurationDataModel {
        return NodeEthernetPortConfigurationDataModel(
            nodeId = input.nodeId,
            mode = nodeEthernetPortModeDomainToDataMapper.map(input.mode)
        )
    }
}
