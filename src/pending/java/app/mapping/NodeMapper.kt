/*
 * Copies a NameSource's id and name into a presentation NameNode, field for field, with no other
 * change.
 */
package app.mapping

import app.domain.NameSource
import app.presentation.InternetServicePresentationMapper
import app.presentationmodel.NodeModels

class NodeMapper : InternetServicePresentationMapper<NameSource, NodeModels.NameNode>() {
    override fun map(input: NameSource) = NodeModels.NameNode(input.nodeId, input.nodeName)
}
