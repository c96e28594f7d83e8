/*
 * Copies a NodeInput's device list, node id and four mesh flags positionally into a DeviceInput,
 * so the argument order must follow the DeviceInput constructor.
 */
package app.mapper

import android.support.v4.media.ApiToDataMapper
import datamodel.DeviceInput
import datamodel.NodeInput

class DeviceMapper : ApiToDataMapper<NodeInput, DeviceInput>() {
    override fun mapInternal(input: NodeInput): DeviceInput {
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
