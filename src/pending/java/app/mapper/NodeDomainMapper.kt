/*
 * Turns a NodeDomainInput into a NodeDomainModel by passing its connection state, node list, owner
 * and two mesh flags through in constructor order.
 */
package app.mapper

import datamodel.NodeDomainInput
import domainmapper.DomainMapper
import domainmodel.NodeDomainModel

class NodeDomainMapper : DomainMapper<NodeDomainInput, NodeDomainModel>() {

    override fun mapInternal(input: NodeDomainInput): NodeDomainModel {
        return NodeDomainModel(
            input.connectionStateDataModel,
            input.nodeDataModels,
            input.owner,
            input.isBubbleMode,
            input.isPrivateMesh
        )
    }

}
