/*
 * Builds a domain NodeFirmwareInfo from the node's state, converted by the injected state mapper.
 * The state is the only value handed to it.
 */
package app.firmware

import com.galdenix.common.data.firmware.model.NodeFirmwareInfoDataModel
import domainmapper.DomainMapper
import firmwaredomain.NodeFirmwareInfo

class NodeFirmwareInfoDataToDomainMapper(
    private val nodeFirmwareInfoStateDataToDomainMapper: NodeFirmwareInfoStateDataToDomainMapper
) : DomainMapper<NodeFirmwareInfoDataModel, NodeFirmwareInfo>() {
    override fun mapInternal(input: NodeFirmwareInfoDataModel): NodeFirmwareInfo {
        return NodeFirmwareInfo(nodeFirmwareInfoStateDataToDomainMapper.map(input.state))
    }
}
