/*
 * Prepares an Ethernet port configuration for the API by copying the node id unchanged and
 * converting only the port mode through the injected mode mapper.
 */
package app.mapper

import com.galdenix.wifi.data.node.model.NodeEthernetPortConfigurationApiModel
import io.reactivex.DataToApiMapper
import nodedata.NodeEthernetPortConfigurationDataModel

class NodeEthernetPortModeDataToApiMapper(
    val nodeEthernetPortModeDataToApiMapper: NodeEthernetPortModeDataModelToApiMapper
) : DataToApiMapper<NodeEthernetPortConfigurationDataModel, NodeEthernetPortConfigurationApiModel>() {
    override fun mapInternal(input: NodeEthernetPortConfigurationDataModel): NodeEthernetPortConfigurationApiModel {
        return NodeEthernetPortConfigurationApiModel(
            nodeId = input.nodeId,
            mode = nodeEthernetPortModeDataToApiMapper.map(input.mode)
        )
    }
}
