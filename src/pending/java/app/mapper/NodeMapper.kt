/*
 * Copies a ConnectionHealthInput's connection state, node list, owner and two mesh flags
 * positionally into a NodeDomainInput, which NodeDomainMapper then consumes.
 */
package app.mapper

import android.support.v4.media.ApiToDataMapper
import datamodel.ConnectionHealthInput
import datamodel.NodeDomainInput

class NodeMapper : ApiToDataMapper<ConnectionHealthInput, NodeDomainInput>() {
    override fun mapInternal(input: ConnectionHealthInput): NodeDomainInput {
        return NodeDomainInput(
            input.connectionStateDataModel,
            input.nodeDataModels,
            input.owner,
            input.isBubbleMode,
            input.isPrivateMesh
        )
    }
}
