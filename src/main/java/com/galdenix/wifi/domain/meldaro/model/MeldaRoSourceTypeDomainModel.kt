/*
 * Says what a MeldaRo item came from: a node, a device, or Unknown.
 */
package com.galdenix.wifi.domain.meldaro.model

import com.galdenix.wifi.domain.device.model.DeviceDomainModel
import com.galdenix.wifi.domain.node.model.NodeDetailsDomainModel

sealed class MeldaRoSourceTypeDomainModel {
    data class Node(val node: NodeDetailsDomainModel) : MeldaRoSourceTypeDomainModel()
    data class Device(val device: DeviceDomainModel) : MeldaRoSourceTypeDomainModel()
    /**
     * Unknown carries no data, so it is a single shared object, and a when over this sealed type
     * covers all three cases.
     */
    object Unknown : MeldaRoSourceTypeDomainModel()
}
