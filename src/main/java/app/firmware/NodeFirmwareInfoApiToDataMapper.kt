/*
 * Converts one node's firmware info from the API model to the data model. The state conversion
 * goes to the injected state mapper, and IDLE is substituted when the API state is null.
 */
package app.firmware

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoApiModel
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoDataModel

class NodeFirmwareInfoApiToDataMapper(
    private val nodeFirmwareInfoStateApiToDataMapper: NodeFirmwareInfoStateApiToDataMapper,
) : ApiToDataMapper<NodeFirmwareInfoApiModel, NodeFirmwareInfoDataModel>() {
    override fun mapInternal(input: NodeFirmwareInfoApiModel): NodeFirmwareInfoDataModel {
        return NodeFirmwareInfoDataModel(
            state = nodeFirmwareInfoStateApiToDataMapper.toData(input.state ?: NodeFirmwareInfoApiModel.State.IDLE)
        )
    }
}
