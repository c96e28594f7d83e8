package app.mapper

import com.galdenix.wifi.data.node.model.NodeEthernetPortConfigurationApiModel
import io.reactivex.a_2
import nodedata.NodeEthernetPortConfigurationDataModel

class NodeEthernetPortModeDataToApiMapper(
    val nodeEthernetPortModeDataToApiMapper: NodeEthernetPortModeDataModelToApiMapper
) : a_2<NodeEthernetPortConfigurationDataModel, NodeEthernetPortConfigurationApiModel>() {
    override fun e(input: NodeEthernetPortConfigurationDataModel): NodeEthernetPortConfigurationApiModel {
        // The node id is passed through as is; only the mode needs conversion, done by the
        // injected port-mode mapper.
        return NodeEthernetPortConfigurationApiModel(
            nodeId = input.nodeId,
            mode = nodeEthernetPortModeDataToApiMapper.g(input.mode)
        )
    }
}
