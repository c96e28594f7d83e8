package app.mapper

import android.support.v4.media.b_2
import datamodel.DeviceInput
import datamodel.NodeInput

class DeviceMapper : b_2<NodeInput, DeviceInput>() {
    override fun q(input: NodeInput): DeviceInput {
        // The six fields bind by position, so their order must match the DeviceInput constructor.
        return DeviceInput(
            input.deviceDataModels,
            input.nodeId,
            input.isBaseStation,
            input.isBubbleMode,
            input.isImportedPod,
            input.isPrivateMesh
        )
    }
}
