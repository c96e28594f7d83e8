/*
 * Picks an update policy from a node's model type: only the single hub type compared below gets
 * Restricted, and every other type, including Other, gets Standard.
 */
package app.mapper

import com.galdenix.wifi.domain.node.model.NodeModelType
import domainmapper.DomainMapper
import nodedomain.NodeUpdatePolicy

class NodeModelTypeToUpdatePolicyMapper :
    DomainMapper<NodeModelType, NodeUpdatePolicy.Type>() {
    override fun mapInternal(input: NodeModelType): NodeUpdatePolicy.Type {
        return if (input == NodeModelType.SmartThingsHub) {
            NodeUpdatePolicy.Type.Restricted
        } else {
            NodeUpdatePolicy.Type.Standard
        }
    }
}
