package mappers

import com.galdenix.wifi.domain.core.model.NodeDomainModel
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.domain.entity.summary.SummaryResponse

/** Turns the repository's nodes back into the app's pods. */
object NodeMapper {

    /** An empty nickname (a pod the user never named) becomes none. */
    @JvmStatic
    fun toNode(node: NodeDomainModel): Node = Node(node.id).apply {
        nickname = node.nickname.ifEmpty { null }
        defaultName = node.defaultName
        connectionState = SummaryResponse.ConnectionState.valueOf(node.connectionState.name)
    }
}
