package app.mapper

import android.support.v4.media.b_2
import datamodel.ConnectionHealthInput
import datamodel.NodeDomainInput

class NodeMapper : b_2<ConnectionHealthInput, NodeDomainInput>() {
    override fun q(input: ConnectionHealthInput): NodeDomainInput {
        // Pass-through bound by position; keep the argument order matched to the NodeDomainInput
        // constructor.
        return NodeDomainInput(
            input.connectionStateDataModel,
            input.nodeDataModels,
            input.owner,
            input.isBubbleMode,
            input.isPrivateMesh
        )
    }
}
