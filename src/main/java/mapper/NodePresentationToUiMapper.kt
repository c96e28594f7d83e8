package mapper

import com.zenlafen.plume.domain.entity.node.Node

/** What the hardware sheet of a pod needs of it: the pod's id, which the sheet reads the hardware by. */
data class NodeHardwareUiModel(val nodeId: String)

/** Maps a pod as the screens hold it to what its hardware sheet shows. */
class NodePresentationToUiMapper {
    fun toUi(node: Node): NodeHardwareUiModel = NodeHardwareUiModel(node.id)
}
