/*
 * Turns a DeviceInput into a NodeDevicesDomainModel by passing its device list, node id and four
 * mesh flags straight through, in constructor order.
 */
package app.mapper

import datamodel.DeviceInput
import domainmapper.DomainMapper
import domainmodel.NodeDevicesDomainModel

class DeviceDomainMapper : DomainMapper<DeviceInput, NodeDevicesDomainModel>() {
    override fun mapInternal(input: DeviceInput): NodeDevicesDomainModel {
        return NodeDevicesDomainModel(
            input.deviceDataModels,
            input.nodeId,
            input.isBaseStation,
            input.isBubbleMode,
            input.isImportedPod,
            input.isPrivateMesh
        )
    }
}
