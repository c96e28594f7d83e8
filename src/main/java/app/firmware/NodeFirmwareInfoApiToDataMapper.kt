package app.firmware

import android.support.v4.media.b_2
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoApiModel
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoDataModel

/**
 * A missing node state becomes IDLE, the same default the top-level firmware mapper uses.
 */
class NodeFirmwareInfoApiToDataMapper(
    private val nodeFirmwareInfoStateApiToDataMapper: NodeFirmwareInfoStateApiToDataMapper,
) : b_2<NodeFirmwareInfoApiModel, NodeFirmwareInfoDataModel>() {
    override fun q(input: NodeFirmwareInfoApiModel): NodeFirmwareInfoDataModel {
        return NodeFirmwareInfoDataModel(
            state = nodeFirmwareInfoStateApiToDataMapper.v(input.state ?: NodeFirmwareInfoApiModel.State.IDLE)
        )
    }
}
