/*
 * Picks the string resource that names a node's hardware model, one for each known model type. An
 * Other model shows the unknown label and carries its raw model text only when that text is not
 * blank.
 */
package mapper

import com.galdenix.wifi.domain.node.model.NodeModelType
import com.galdenix.wifi.ui.node.model.NodeDetailsUiModel
import com.zenlafen.plume.iguana.R

/** The name the node screens show for a node's hardware model. */
class NodeModelTypePresentationToUiMapper {

    fun toUi(modelType: NodeModelType): NodeDetailsUiModel = when (modelType) {
        NodeModelType.Pod -> NodeDetailsUiModel.TypeUiModel(R.string.node_model_pod)
        // The two gateway models share one label, so the screen cannot tell HH2K from HH3K.
        NodeModelType.HH2K, NodeModelType.HH3K -> NodeDetailsUiModel.TypeUiModel(R.string.node_model_gateway)
        NodeModelType.SuperPod -> NodeDetailsUiModel.TypeUiModel(R.string.node_model_super_pod)
        NodeModelType.SuperPodAx -> NodeDetailsUiModel.TypeUiModel(R.string.node_model_super_pod_ax)
        NodeModelType.SuperPodLte -> NodeDetailsUiModel.TypeUiModel(R.string.node_model_super_pod_lte)
        NodeModelType.SuperPod6E -> NodeDetailsUiModel.TypeUiModel(R.string.node_model_super_pod_6e)
        NodeModelType.SmartThingsHub -> NodeDetailsUiModel.TypeUiModel(R.string.node_model_smartthings_hub)
        is NodeModelType.Other -> NodeDetailsUiModel.TypeUiModel(R.string.node_model_unknown, modelType.model.takeIf { it.isNotBlank() })
    }
}
